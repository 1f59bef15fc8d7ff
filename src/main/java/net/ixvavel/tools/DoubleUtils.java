/*
 * Static helpers for money-style doubles, covering text formatting, parsing text to Double,
 * conversion to whole cents, and rounded add, subtract, multiply and divide. Most Double overloads
 * treat null as zero through nonull. Every arithmetic result passes through round, where precision
 * is a multiplier such as 100 for two decimals.
 */
package net.ixvavel.tools;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.regex.Pattern;

public class DoubleUtils {
	/**
	 * DecimalFormat uses the default locale's separators and HALF_EVEN rounding. "0.00" always
	 * shows two decimals, e.g. 2.5 -> "2.50". A DecimalFormat is not thread-safe, so the methods
	 * that use df or dfPercent are synchronized.
	 */
	private static DecimalFormat df = new DecimalFormat("0.00");
	private static DecimalFormat dfPercent = new DecimalFormat("0.##");
	
	public static synchronized String defaultIfNull(Double value, String defaultValue) {
		if (value != null) {
			return df.format(value);
		} 
		return defaultValue;
	}
	
	

	/**
	 * The pattern 0.## prints up to two decimals and drops trailing zeros, so 2.50 becomes "2.5"
	 * and 3.0 becomes "3".
	 */
	public static synchronized String percentDefaultIfNull(Double value, String defaultValue) {
		if (value != null) {
			return dfPercent.format(value);
		} 
		return defaultValue;
	}

	public static Double defaultIfNull(String value, Double defaultValue) throws ParseException {
		Double dValue;
		if ((value == null) || value.trim().isEmpty()) {
			dValue = defaultValue;
		} else {
			value = value.replace(",", ".");
			// Commas become dots first, and then the whole string must be an optional minus,
			// digits and at most two decimals. "3,5" gives 3.5, while "1.234", "5." and " 5"
			// throw.
			if (Pattern.matches("-?\\d*[\\.]?\\d{1,2}", value)) {
				dValue = Double.valueOf(value);
			} else {
				throw new ParseException("could not parse number value: "+value, 1);
			}
		}
		return dValue;
	}
	
	public static synchronized Double parse(String value, Double defaultValue) throws ParseException {
		Double dValue;
		if ((value == null) || value.trim().isEmpty()) {
			dValue = defaultValue;
		} else {
			// Unlike the comma-tolerant overload, this uses the default locale's separators.
			// DecimalFormat may return a Long for a whole number, which doubleValue handles.
			Number dnumber = df.parse(value);				
			dValue = dnumber.doubleValue();
		}
		return dValue;
	}
	
	private static double nonull(Double d) {
		return (d==null? 0 : (double) d);
	}

	

	
	public static Integer doubleToEuroCt(Double a, Integer defaultOnNull) {
		if (a == null) {
			return defaultOnNull;
		}
		// Math.round is used instead of a plain cast because 0.29*100 is 28.999999999999996 as a
		// double, which rounds to 29 cents. The long result is then cast to int, so the cent
		// amount must fit the int range.
		return (int) Math.round(a*100);
	}
	public static int doubleToEuroCt(double a) {
		return (int)Math.round(a*100);
	}
	public static Double round(Double a, long precision) {
		// round(3.14159, 100) gives Math.round(314.159) = 314, and 314 / 100 = 3.14.
		return (double)Math.round(nonull(a)*precision)/precision;
	}
	public static double round(double a, long precision) {
		return (double)Math.round(a*precision)/precision;
	}
	public static Double add(Double t, Double d, long precision) {
		return round(nonull(t) + nonull(d), precision);
	}
	public static double add(double t, double d, long precision) {
		return round(t+d, precision);
	}
	
	
	public static Double substract(Double t, Double d, long precision) {
		return round(nonull(t) - nonull(d), precision);
	}	
	
	public static Double multiply(Double a, Double b, long precision) {
		double d =  nonull(a) * nonull(b);
		return round(d, precision);		
	}	
	public static double divide(Double a, Double b, long precision) {
		return round(nonull(a) / b, precision);
		
	}
	public static double divide(double a, double b, long precision) {
		return round(a / b, precision);
		
	}

}
