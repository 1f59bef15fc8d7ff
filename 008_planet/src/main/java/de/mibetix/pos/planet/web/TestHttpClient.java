package de.mibetix.pos.planet.web;

import java.io.IOException;
import java.util.ArrayList;

import net.taldatec.rest.client.RestClient;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class TestHttpClient {

    /**
     * Only doCall runs from here. An IOException is printed rather than rethrown, so the program
     * still exits normally when the request fails.
     */
    public static void main(String[] args) {
	TestHttpClient t = new TestHttpClient();
	t.doCall();
    }

    public void doCall() {
	RestClient client = new RestClient("https://contracts-demo.example/api/v1/contracts/55");
	ArrayList<Header> headers = new ArrayList<>();
	headers.add(new BasicHeader("Authorization", "YOUR_API_TOKEN"));

	try {
	    String data = client.loadString(headers);
	    // The response body goes to standard error, not standard output.
	    System.err.println(data);
	} catch (IOException e) {
	    e.printStackTrace();
	}

    }

    public void doxpt() {
	RestClient client = new RestClient(
		"https://reports.example/xpt/report?command=post-card-valid-changes&tenant-no=5");
	ArrayList<Header> headers = new ArrayList<>();
	headers.add(new BasicHeader("Content-Type", "application/json"));

	try {
	    String data = client.loadString(headers);
	    System.err.println(data);
	} catch (IOException e) {
	    e.printStackTrace();
	}

    }

}
