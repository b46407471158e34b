/*
 * Talks a binary file-transfer protocol to a server over one TCP socket. Connect opens the socket
 * and its streams, and DisConnect closes them. SendCommand writes a fixed 250-byte header framed
 * by STX and ETX, then any file bytes, and blocks reading a 250-byte response header, plus the
 * payload for a get-file request. The last SendCommand leaves the server's file name in
 * ReceiveFileName and, after a successful get, the bytes in ReceiveData. Connect must come first,
 * since SendCommand returns -1 without a socket.
 */
package iien.soap;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class IIFileTransfer {
	
public static final byte
    STX_VALUE         = 0x02,               //@<STX>@
    ETX_VALUE         = 0x03,
    ESC_VALUE         = 0x1B;

public static final byte			//Request Command
	ctREQGetFile      = 0x01,     // @<FRG>@ - Get File From Server
	ctREQPutFile      = 0x02,     // @<FRP>@ - Put File To Server
	ctREQDeleteFile   = 0x03,     // @<FRD>@ - Delete File
	ctREQExissFile    = 0x04;     // @<FRE>@ - check exist

public static final byte			//Response
 	ctRSTFile         = 0x53,     // @<RFS>@ - Get File ... 결과
	ctRSTNotFond      = 0x54,     // @<RNF>@ - Not Found
	ctRSTCmdError     = 0x55,     // @<RER>@ - Command Error
	ctRSTCmdExists    = 0x56,     // @<REX>@ - Command Exists
	ctRSTOK           = 0x57;     // @<ROK>@ - OK
	
public static final byte			//FileType
    ftNone            = 0x00,     
    ftImage           = 0x01,
    ftDocument        = 0x02;

public static final int
    SERVICE_PORT      = 9700;



private Socket socket;		//소켓
private InputStream in;		//소켓입력스트림
private OutputStream out	;		//소켓출력스트림

public String ConnectURL;
public int ConnectPort;

/**
 * Reused for every request; bytes 57 to 248 are never written, so they stay zero.
 */
private byte[] DataHeader = new byte[250];
private byte[] ReceiveHeader = new byte[250];

public IIFileTransfer()
{
	ConnectURL = "fileserver.example";
	ConnectPort = SERVICE_PORT;
}
public IIFileTransfer(String FileServerURL, int FileServerPort)
{
	ConnectURL = FileServerURL;
	ConnectPort = FileServerPort;
}

public boolean IsConnected()
{
	return ((socket != null) && socket.isConnected() && !socket.isClosed());
}
public boolean Connect()
{
	try
	{
		// A connected socket is closed before a new one replaces it.
		if ((socket != null) && socket.isConnected())
			socket.close();
		
		socket = new Socket(ConnectURL, ConnectPort);			//연결해보고
		in = socket.getInputStream();
		out = socket.getOutputStream();
		return true;
	}catch(Exception e){
		return false;
	}
}
/**
 * Before any Connect, in is null and this returns false.
 */
public boolean DisConnect()
{
	try
	{
		in.close();
		out.close();
		socket.close();
		return true;
	}catch(Exception e){
		return false;
	}
}

public String ReceiveFileName;
public byte[] ReceiveData;

public int SendCommand(byte Cmd, String FileName, byte FileType, byte[] FileData)
{
	try
	{
		if ((socket == null) || !socket.isConnected())
			return -1;
		
		DataHeader[0] = STX_VALUE;
		DataHeader[249] = ETX_VALUE;
		DataHeader[1] = Cmd;
		int Length = (FileData == null)? 0 : FileData.length;
		
		switch(Cmd)
		{
		case ctREQPutFile:			
		case ctREQGetFile:			
		case ctREQExissFile:		
			// <STX> : 1, <CMD> : 1, <SIZE> : 4,<FILETYPE> : 1,<FILENAME> : 50, <DATA>, ,<ETX> : 1
			byte[] temp = IntToBytes(Length);
			// Bytes 2 to 5 hold the length big-endian, e.g. 300 becomes 00 00 01 2C.
			DataHeader[2] = temp[0];
			DataHeader[3] = temp[1];
			DataHeader[4] = temp[2];
			DataHeader[5] = temp[3];
			DataHeader[6] = FileType;
			// Names longer than 50 UTF-8 bytes are cut at 50, shorter ones zero-padded; a null
			// FileName throws and the call returns -1.
			byte[] filename = FileName.getBytes("UTF8");		//KSC5601 /  UTF8 한글처리를 위해서
			for(int i=0;i<50;i++)
			{
				if(i < filename.length)
					DataHeader[i+7] = filename[i];				//MAX 50Byte
				else
					DataHeader[i+7] = 0;
			}
			break;
		case ctREQDeleteFile:		
		default: 					// <STX> : 1, <CMD> : 1, <SIZE> : 0, <ETX> : 1
			// Clears the size, type and name fields so only the command is meaningful.
			for(int i=2;i<57;i++)
			{
				DataHeader[i] = 0;			//HEAD만 전송
			}
			break;
		}
		
		out.write(DataHeader);
		if(Length > 0) out.write(FileData);			//FILE 전송
		
		int receiveCmd;			
		// Blocks until all 250 bytes arrive; a closed stream throws EOFException and the call
		// returns -1.
		new DataInputStream(in).readFully(ReceiveHeader, 0, ReceiveHeader.length);		//응답 헤더 250바이트 수신
		
		receiveCmd = ReceiveHeader[1];
		
		int FNLen = 50;
		// The name ends at the first zero byte; e.g. "a.jpg" followed by zero at index 12 gives
		// FNLen 5, and no zero gives all 50.
		for(int i=7;i< 7+50;i++){
			if(ReceiveHeader[i] == 0){
				FNLen = i - 7;
				break;
			}
		}
		try
		{
			if(FNLen > 0)
				ReceiveFileName = new String(ReceiveHeader,7,FNLen,"UTF8");		//KSC5601 /  UTF8
			else
				ReceiveFileName = "";
		}catch(Exception e){ }

		switch(Cmd)
		{
		case ctREQGetFile:		//파일이 전송된다... 바이트로 읽음... HEAD부분은 위에서 처리한 개념과 동일
			if (receiveCmd == ctRSTFile)
			{
				// Rebuilt big-endian; a first byte of 0x80 or more overflows int to a negative
				// value, which is rejected.
				int ReceiveFileLen = BytesToInt(ReceiveHeader[2], ReceiveHeader[3], ReceiveHeader[4], ReceiveHeader[5]);
				if (ReceiveFileLen < 0)
					return -1;
				ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(ReceiveFileLen, 8192));
				byte[] chunk = new byte[8192];
				int now_reading_total = 0;			//현재 읽은양
				while (now_reading_total < ReceiveFileLen)		//한번에 다 못읽을수 있으므로 반복해서 읽음
				{
					// Asks for at most the remaining length, so nothing past the payload is
					// consumed.
					int temp_reading_read = in.read(chunk, 0, Math.min(chunk.length, ReceiveFileLen - now_reading_total));		//남은 양을 이어서 읽음
					if (temp_reading_read <= 0)
						break;
					received.write(chunk, 0, temp_reading_read);
					now_reading_total += temp_reading_read;
				}
				// A short transfer returns -1 and ReceiveData keeps its earlier value.
				if (now_reading_total < ReceiveFileLen)		//다 받기 전에 연결이 끊어짐
					return -1;
				ReceiveData = received.toByteArray();
			}
			break;
		case ctREQDeleteFile:	
		case ctREQExissFile:	
		case ctREQPutFile:		
		default: 				
			break;
		}

		// The response command byte, e.g. ctRSTOK gives 87 and ctRSTNotFond 84.
		return receiveCmd;
		
	}catch(Exception e){ }		//완료
	return -1;
}


public static int BytesToInt(byte B3, byte B2, byte B1, byte B0)
{
    return (0x000000ff & B3) * 0x1000000 + 
           (0x000000ff & B2) * 0x10000 + 
           (0x000000ff & B1) * 0x100 + 
           (0x000000ff & B0);
}

/**
 * Inverse of BytesToInt, most significant byte first.
 */
public static byte[] IntToBytes(int Val)      
{                
    byte[] Result = new byte[4];
    Result[3] = (byte)Val;
    Result[2] = (byte)(Val >> 8);
    Result[1] = (byte)(Val >> 16);
    Result[0] = (byte)(Val >> 24);
    return Result;
}



}
