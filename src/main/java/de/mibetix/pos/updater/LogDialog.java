/*
 * Every logged value goes to standard output at once, and to a modeless dialog's scrolling text
 * area only when a display exists; the constructor opens that dialog once.
 */
package de.mibetix.pos.updater;

import java.awt.GraphicsEnvironment;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Shows each logged line in a small window (without a display: on standard output only).
 */
public class LogDialog {

	/**
	 * Stays null when headless, and log checks for that before touching the window.
	 */
	private JTextArea text;

	public LogDialog() {
		if (!GraphicsEnvironment.isHeadless()) {
			text = new JTextArea(30, 100);
			text.setEditable(false);
			JDialog dialog = new JDialog((JDialog) null, "Import");
			dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			dialog.add(new JScrollPane(text));
			dialog.pack();
			dialog.setVisible(true);
		}
	}

	public void log(Object o) {
		final String line = String.valueOf(o);
		System.out.println(line);
		if (text != null) {
			// The append runs on the Swing event thread, so a caller on any other thread never
			// touches the component directly.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					text.append(line + "\n");
				}
			});
		}
	}
}
