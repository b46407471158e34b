// Stand-in for the market's file server (photo upload): speaks the protocol of iien/utils/IIFileTransfer.java
// (put, get, delete, exists on the files of one folder) on one TCP port.
package stubs;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileServerStandIn implements Runnable {
	static final int HEADER = 250, NAME_AT = 7, NAME_LEN = 50;
	static final byte GET = 1, PUT = 2, DELETE = 3, EXISTS = 4;
	static final byte NOTWRITE = 12, NOTDELETE = 14, NOTVALIDWRITENAME = 23, NOTEXISTSPATH = 25, PROTOCOLERROR = 72;

	private final ServerSocket server;
	private final File folder;
	private final Thread thread;

	public FileServerStandIn(int port, File folder) throws IOException {
		this.folder = folder;
		folder.mkdirs();
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		thread = new Thread(this, "file-server-" + port);
		thread.setDaemon(true);
		thread.start();
	}

	public File folder() {
		return folder;
	}

	public void close() throws IOException, InterruptedException {
		server.close();
		thread.join();
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Thread client = new Thread(() -> {
					try (Socket c = s) {
						serve(c);
					} catch (IOException e) {
						// a broken connection ends only that request
					}
				});
				client.setDaemon(true);
				client.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void serve(Socket s) throws IOException {
		DataInputStream in = new DataInputStream(s.getInputStream());
		byte[] h = new byte[HEADER];
		in.readFully(h);
		int length = ((h[2] & 0xff) << 24) | ((h[3] & 0xff) << 16) | ((h[4] & 0xff) << 8) | (h[5] & 0xff);
		int end = NAME_AT;
		while (end < NAME_AT + NAME_LEN && h[end] != 0) end++;
		String name = new String(h, NAME_AT, end - NAME_AT, StandardCharsets.UTF_8);
		File file = new File(folder, name);
		byte[] answer = new byte[HEADER];
		answer[0] = 0x02;
		answer[249] = 0x03;
		System.arraycopy(h, NAME_AT, answer, NAME_AT, NAME_LEN);
		byte[] data = null;
		if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.equals("..")) {
			answer[1] = h[1] == PUT || h[1] == DELETE ? NOTVALIDWRITENAME : NOTEXISTSPATH;
		} else if (h[1] == PUT) {
			if (length < 0) {
				answer[1] = PROTOCOLERROR;
			} else {
				byte[] body = new byte[length];
				in.readFully(body);
				try {
					Files.write(file.toPath(), body);
				} catch (IOException e) {
					answer[1] = NOTWRITE;
				}
			}
		} else if (h[1] == GET) {
			if (file.isFile()) {
				data = Files.readAllBytes(file.toPath());
				for (int i = 0; i < 4; i++) answer[2 + i] = (byte) (data.length >>> (8 * i));		// little-endian, as the client reads it
			} else {
				answer[1] = NOTEXISTSPATH;
			}
		} else if (h[1] == DELETE) {
			answer[1] = file.delete() ? 0 : NOTDELETE;
		} else if (h[1] == EXISTS) {
			answer[1] = file.isFile() ? 0 : NOTEXISTSPATH;
		} else {
			answer[1] = PROTOCOLERROR;
		}
		OutputStream out = s.getOutputStream();
		out.write(answer);
		if (data != null) out.write(data);
		out.flush();
	}
}
