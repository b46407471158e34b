// Starts the stand-ins for the servers the app talks to: the SOAP services (SoapStandIn) and the file server
// (FileServerStandIn) on the ports the code uses. Arguments, all optional: soap=PORT sql=FILE files=FOLDER fileports=P,P
package stubs;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandIns {
	public static final int SOAP_PORT = 18080;
	public static final int[] FILE_PORTS = { 15959, 27085 };

	public final SoapStandIn soap;
	public final List<FileServerStandIn> files = new ArrayList<FileServerStandIn>();

	public StandIns(int soapPort, String sql, File folder, int... filePorts) throws Exception {
		soap = new SoapStandIn(soapPort, Paths.get(sql));
		for (int port : filePorts) files.add(new FileServerStandIn(port, folder));
	}

	/** The stand-ins as the tests use them: a fresh database from sample.sql, files in a new folder. */
	public static StandIns start() throws Exception {
		File folder = java.nio.file.Files.createTempDirectory("files").toFile();
		return new StandIns(SOAP_PORT, "stubs/server/sample.sql", folder, FILE_PORTS);
	}

	public void close() throws Exception {
		soap.close();
		for (FileServerStandIn f : files) f.close();
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> a = new HashMap<String, String>();
		for (String arg : args) a.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
		String[] ports = a.getOrDefault("fileports", "15959,27085").split(",");
		int[] filePorts = new int[ports.length];
		for (int i = 0; i < ports.length; i++) filePorts[i] = Integer.parseInt(ports[i].trim());
		int soapPort = Integer.parseInt(a.getOrDefault("soap", String.valueOf(SOAP_PORT)));
		String folder = a.getOrDefault("files", "target/files");
		new StandIns(soapPort, a.getOrDefault("sql", "stubs/server/sample.sql"), new File(folder), filePorts);
		System.out.println("SOAP stand-in on 127.0.0.1:" + soapPort + ", file server on 127.0.0.1:" + String.join(",", ports) + " (" + folder + ")");
		Thread.currentThread().join();
	}
}
