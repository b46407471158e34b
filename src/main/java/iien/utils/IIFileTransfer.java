/*
 * Client for a framed request and reply exchange over a TCP socket. Connect opens the socket and
 * keeps its streams, and it must come before SendCommand. SendCommand writes a 250-byte header,
 * then any payload: STX at byte 0, the command at 1, a 4-byte size at 2–5, the file type at 6, a
 * zero-padded UTF-8 name at 7–56 and ETX at 249. It then reads a 250-byte reply whose byte 1 is
 * the result code. For a successful get, the reply's size field says how many more bytes to read
 * into ReceiveData. DisConnect closes the streams and the socket.
 */
package iien.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class IIFileTransfer {
	
	public static final int SERVICE_PORT = 9700;
	
	public static final byte STX_VALUE = 0x02;
	public static final byte ETX_VALUE = 0x03;
	public static final byte ESC_VALUE = 0x1b;
	
	public static final byte ctREQGetFile = 0x01;
	public static final byte ctREQPutFile = 0x02;
	public static final byte ctREQDeleteFile = 0x03;
	public static final byte ctREQExissFile = 0x04;
	
    // 결과
    public static final byte DELETEOK = (byte)0x00;        // 삭제가 성공적으로 수행됨.
    public static final byte EXISTSOK = (byte)0x00;
    public static final byte ERR_LENGTHOVER = (byte)21;
    public static final byte ERR_FULLDIRECTORY = (byte)22;
    public static final byte ERR_NOTVALIDWRITENAME = (byte)23;
    public static final byte ERR_NOTEXISTSID = (byte)24;
    public static final byte ERR_NOTEXISTSPATH = (byte)25;
    public static final byte ERR_DELETEERROR = (byte)26;
       
    public static final byte ERR_UNKNOWN = (byte)'G';         // 알수없는 오류
    public static final byte SENDOK = (byte)0x00;         // 데이타를 성공적으로 송신함.
    public static final byte ERR_SOCKETERROR = (byte)52;      // 연결 소켓의 상태가 정상이 아님. (끊어진 경우)
    public static final byte ERR_SOCKETREADDATA = (byte)53;   // 연결 소켓을 통한 헤더를 읽어오기에 실패.
    public static final byte RECEIVEOK = (byte)0x00;
    public static final byte ERR_NOTREAD = (byte)11;
    public static final byte ERR_NOTWRITE = (byte)12;
    public static final byte ERR_NOTOVERRITE = (byte)13;
    public static final byte ERR_NOTDELETE = (byte)14;
    public static final byte ERR_NOTINFO = (byte)15;
	public static final byte ERR_PROTOCOLERROR = (byte)72;
	
	public static final byte ftNone = (byte)0x00;
	public static final byte ftImage = (byte)0x01;
	public static final byte ftDocument = (byte)0x02;
	
	
	public String ReceiveFileName;
	public byte[] ReceiveData;
	
	/**
	 * Both buffers are reused on every call; bytes 57–248 of DataHeader are never assigned, so
	 * they stay zero.
	 */
	private byte[] DataHeader = new byte[250];
	private byte[] ReceiveHeader = new byte[250];
	private Socket socket; // 소켓
    private InputStream in; // 입력 스트림
    private OutputStream out; // 출력 스트림
	
    public String ConnectURL;
    public int ConnectPort = SERVICE_PORT;
    
	public IIFileTransfer(String url, int port) {
		ConnectURL = url;
		ConnectPort = port;
	}
	
	public IIFileTransfer() {
		
	}
	
	public boolean IsConnected() {
		if (socket != null && socket.isConnected() && !socket.isClosed()) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Any open socket is closed before a new one replaces it; any exception, such as an unknown
	 * host or a refused connection, gives false.
	 */
	public boolean Connect() {
		try {
			if (socket != null && socket.isConnected()){
				socket.close();
			}
			socket = new Socket(ConnectURL, ConnectPort);
			in = socket.getInputStream();
			out = socket.getOutputStream();
			return true;
			
		}
		catch (Exception e) {
			return false;
			
		}
	}
	
	/**
	 * Before any Connect the streams are null, so the NullPointerException is caught and false is
	 * returned.
	 */
	public boolean DisConnect() {
		try {
			in.close();
			out.close();
			socket.close();
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Returns the reply's byte 1 as a signed value, so a code of 0x80 or more comes back negative;
	 * returns -1 when there is no socket or on any exception.
	 */
	public int SendCommand (byte command, String FileName, byte filetype, byte[] filedata) {
		try {
			int dataSize = 0;
			if (socket != null && socket.isConnected()){
				int	k;
				DataHeader[0] = STX_VALUE;
				DataHeader[249] = ETX_VALUE;
				
				DataHeader[1] = command;
				if (filedata == null) {
					dataSize = 0;
				}
				else {
					dataSize = filedata.length;
				}
				// Any other command, such as delete, zeroes bytes 2–56 instead, so no size or name
				// is sent.
				if (command == ctREQPutFile || command == ctREQGetFile || command == ctREQExissFile) {
					byte[] size = IntToBytes(dataSize);
					DataHeader[2] = size[0];
					DataHeader[3] = size[1];
					DataHeader[4] = size[2];
					DataHeader[5] = size[3];

                    DataHeader[6] = filetype;

					// Names longer than 50 bytes are cut at 50; a 5-byte name such as "a.jpg"
					// fills bytes 7–11 and leaves 12–56 zero. A null FileName throws and gives -1.
					byte[] str2bytes = FileName.getBytes("UTF8");
                    for (k = 0; k < 50; k++) {
                    	if (k < str2bytes.length){
                    		DataHeader[k+7] = str2bytes[k];
                    	}
                    	else {
					        DataHeader[k + 7] = 0;
                    	}
					}
				}
				else {
                    for (k = 2; k < 57; k++)
					    DataHeader[k] = 0;
				}
				out.write(DataHeader);
				if (dataSize > 0){
					out.write(filedata);
				}
				// 결과값을 받아들임
				new DataInputStream(in).readFully(ReceiveHeader, 0, 250);
				int result = ReceiveHeader[1];
				int filelen = 50;
                // The name length is the position of the first zero byte in 7–56, or 50 if there
                // is none.
                for (k = 7; k < 50+7; k++)
                {
                    if (ReceiveHeader[k] == 0) {
                        filelen = k-7;
                        break;
                    }
                }
                
				try {
					if (filelen > 0){
                    	ReceiveFileName = new String(ReceiveHeader, 7, filelen, "UTF8");
					}
					else {
						ReceiveFileName = "";
					}
				}
				catch (Exception e) {
					
				}
                
				if (command == ctREQGetFile && result == 0) {
					int	read;
					// Byte 5 is taken as most significant and byte 2 as least, the reverse of how
					// the request fills bytes 2–5. For example, bytes 2–5 of 00 10 00 00 give
					// 0x1000, which is 4096.
					filelen = BytesToInt(ReceiveHeader[5], ReceiveHeader[4], ReceiveHeader[3], ReceiveHeader[2]);
					// BytesToInt overflows to a negative value when its first argument is 0x80 or
					// more.
					if (filelen < 0) {
						throw new IOException("Invalid file length : " + filelen);
					}
					ByteArrayOutputStream received = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					int currentread = 0;
					do {
						// Never asks for more than the remaining length, so nothing past the file
						// is consumed. With a length of 0 the read returns 0, and ReceiveData
						// becomes empty.
						read = in.read(buffer, 0, Math.min(buffer.length, filelen - currentread));
						if (read > 0) {
							received.write(buffer, 0, read);
							currentread = currentread + read;
						}
					}
					while(read > 0 && currentread < filelen);
					// The stream ended (read returned -1) before the full length arrived; the
					// throw is caught and gives -1.
					if (currentread < filelen) {
						throw new IOException("File cut short : " + currentread + " of " + filelen);
					}
					ReceiveData = received.toByteArray();
				}
				
				Log.d("하하하", "좋아요 좋아");
				return result;
			}
			else {
				return -1;
				
			}
		}
		catch (Exception e) {
			Log.d("TEST", "에러메세지 : "+e.toString());
			return -1;
			
		}
	}
	
	/**
	 * Big-endian: b1 is the most significant byte, so (0x00, 0x00, 0x01, 0x02) gives 258.
	 */
	public static int BytesToInt(byte b1, byte b2, byte b3, byte b4) {
		return (b1 & 0xff) * 0x01000000 + (b2 & 0xff) * 0x00010000 + (b3 & 0xff) * 0x00000100 + (b4 & 0xff);
	}
	
	/**
	 * The high byte comes first, so 258 becomes {0x00, 0x00, 0x01, 0x02}, the inverse of
	 * BytesToInt.
	 */
	public static byte[] IntToBytes(int num) {
		byte[] num2b = new byte[4];

		num2b[3] = (byte) num;
		num2b[2] = (byte) (num >> 8);
		num2b[1] = (byte) (num >> 16);
		num2b[0] = (byte) (num >> 24);
		
		return num2b;
	}
	
}
