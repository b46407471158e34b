/*
 * Runs a full-screen camera preview and tries to decode a QR code from every preview frame,
 * finishing with the first text found. The camera is opened in onResume and released in onPause,
 * while the drawing surface arrives separately through the holder callbacks. Preview therefore
 * starts from whichever of onResume or surfaceCreated finds both the camera and the holder
 * present. Each frame goes whole through the one shared reader, and a failed decode resets it and
 * waits for the next frame.
 */
package iien.qrcode;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * QR코드 읽기 화면 - 카메라 미리보기 화면에서 QR코드를 찾아 읽는다.
 * 읽은 문자열은 SharedPreferences "QRCODE_RESULT"의 "text"에 저장하고 RESULT_OK로 종료한다. (뒤로가기는 취소)
 * 전달값 : TITLE 제목, CAMERAWIDTH/CAMERAHEIGHT 미리보기크기(0이면 카메라 기본값)
 */
public class IIQRRead extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback
{
	private Camera camera;
	private SurfaceHolder surfaceHolder;
	private int cameraWidth, cameraHeight;
	private QRCodeReader reader = new QRCodeReader();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("TITLE");
		if(title != null && title.length() > 0)
			setTitle(title);
		cameraWidth = getIntent().getIntExtra("CAMERAWIDTH", 0);
		cameraHeight = getIntent().getIntExtra("CAMERAHEIGHT", 0);

		SurfaceView preview = new SurfaceView(this);
		preview.getHolder().addCallback(this);
		setContentView(preview);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		camera = Camera.open();
		// A requested size is applied only when both extras are positive; if either is missing or
		// zero, the camera keeps its default preview size.
		if(cameraWidth > 0 && cameraHeight > 0)
		{
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPreviewSize(cameraWidth, cameraHeight);
			camera.setParameters(parameters);
		}
		camera.setPreviewCallback(this);
		// If the surface does not exist yet, surfaceCreated starts the preview later instead of
		// this call.
		if(surfaceHolder != null)
			startPreview();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The callback is cleared before stopping, so no further frames are delivered to this
		// activity for a released camera.
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	private void startPreview()
	{
		try
		{
			camera.setPreviewDisplay(surfaceHolder);
		}
		catch(Exception e)
		{
		}
		camera.startPreview();
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		surfaceHolder = holder;
		// The camera is null while paused, so a surface created then waits for onResume to start
		// the preview.
		if(camera != null)
			startPreview();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
		surfaceHolder = null;
	}

	/** 미리보기 화면(NV21)의 밝기값에서 QR코드를 찾는다. */
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		// Frame dimensions come from the camera's current parameters rather than the extras, so
		// the default size is handled the same way.
		Camera.Size size = camera.getParameters().getPreviewSize();
		try
		{
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
			// commit writes synchronously, so the text is stored before the activity finishes.
			getSharedPreferences("QRCODE_RESULT", MODE_PRIVATE).edit().putString("text", result.getText()).commit();
			setResult(RESULT_OK);
			finish();
		}
		catch(Exception e)
		{
			reader.reset();			//이번 화면에는 QR코드가 없다
		}
	}
}
