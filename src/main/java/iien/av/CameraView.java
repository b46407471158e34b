/*
 * Shows a live camera preview and captures one still image by touch. The surface callbacks own the
 * camera: surfaceCreated opens and configures it, surfaceChanged starts the preview, and
 * surfaceDestroyed releases it. A single tap shoots at once, while a double tap runs autofocus and
 * shoots only if focus succeeds. The captured JPEG waits in a field while a dialog asks whether to
 * save it. Saving writes the file, sets the result and finishes the host, so the context passed in
 * must be an Activity.
 */
package iien.av;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import iien.utils.IIUtils;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PictureCallback, Camera.AutoFocusCallback
{
	private SurfaceHolder surfaceHolder;
	private Camera camera;
	private Context callForm;

	private String PictureDIR;
	private String PictureName;
	private boolean IsCameraFlash;
	/**
	 * Holds a copy of the last captured JPEG. It stays null until onPictureTaken runs, and each
	 * new shot replaces it.
	 */
	private byte[] NowImageData = null;

	/**
	 * 현재 카메라화면을 담고있다가, SurfaceView가 최종적으로 그려지게 되는 GPU버퍼에 쓰여지는 것을 담당한다.
	 * @param callForm 컨텍스트
	 * @param pictureDIR 사진저장경로
	 * @param pictureName 사진저장명
	 * @param isCameraFlash 카메라플래시 동작여부
	 */
	public CameraView(Context callForm, String pictureDIR, String pictureName, boolean isCameraFlash)
	{
		super(callForm);
		this.callForm = callForm;
		this.PictureDIR = pictureDIR;
		this.PictureName = pictureName;
		this.IsCameraFlash = isCameraFlash;

		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // GestureDetector needs a plain gesture listener, so one that returns false everywhere is
        // passed. All tap handling comes from the double-tap listener attached on the next line.
        mDoubleTapGesture = new GestureDetector(callForm, mNullListener);
        mDoubleTapGesture.setOnDoubleTapListener(mDoubleTapListener);
	}

	/**
	 * Starts the preview on every surface change. When surfaceCreated failed, camera is null and
	 * no preview starts.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3)
	{
		/**
		 * 카메라 매개변수를 바꾸거나, 미리보기 화면을 다시 시작하거나 포멧을 바꿨을 때의 처리
		 */
		if(camera != null)
			camera.startPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		/**
		 * 서페이스가 만들어 질 때의 처리
		 */
		try
		{
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			// Torch mode is set only when the caller asked for it and the device lists it.
			// getSupportedFlashModes can return null, which the first check covers.
			if(IsCameraFlash && parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(android.hardware.Camera.Parameters.FLASH_MODE_TORCH))
				parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(parameters);
			camera.setPreviewDisplay(holder);
		}
		catch(Exception e)
		{
			// Releases a camera that opened before a later step failed. It then clears the field
			// so surfaceChanged skips the preview, reports the message and closes the host
			// activity.
			if(camera != null)
				camera.release();
			camera = null;
			IIUtils.ShowMessageLong(callForm, "Exception:" + e.getMessage());
			((Activity) callForm).finish();
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		/**
		 * 서페이스가 제거되어야 할 때의 처리
		 */
		try
		{
			// If the save button has already released the camera, camera is null here. The
			// resulting exception is swallowed by the empty catch.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		catch(Exception e)
		{
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera)
	{
		/**
		 * 사진이 완성되었을 때의 처리
		 * 사진 데이터를 보관하고 사진 완성 대화상자를 표시한다.
		 */
		NowImageData = data.clone();
		ShowDialog(callForm, "사진선택", "사진을 저장하시겠습니까?");
	}
	
	private void ShowDialog(final Context activity, String strTitle, String strMessage)
	{
		/**
		 * 사진 완성  대화상자표시
		 * 저장 버튼 처리 - 사진을 파일로 저장하고 콜폼을 종료한다.
		 * 취소 버튼 처리 - 미리보기가 다시 시작된다.
		 */
        AlertDialog.Builder alert = new AlertDialog.Builder(activity); 
        alert.setTitle(strTitle);
        alert.setMessage(strMessage);
        alert.setPositiveButton("저장", new DialogInterface.OnClickListener()
	        { 
	        	public void onClick(DialogInterface dialog, int whichButton)
	        	{ 
	        		// The result is RESULT_OK only when SaveFileData reports success. In either
	        		// case the camera is released before the activity finishes.
	        		if(IIUtils.SaveFileData(NowImageData, PictureDIR, PictureName))
	        			((Activity) activity).setResult(Activity.RESULT_OK);
	        		else
	        			((Activity) activity).setResult(Activity.RESULT_CANCELED);
	    			try
	    			{
	    				camera.setPreviewCallback(null);
	    				camera.stopPreview();
	    				camera.release();
	    				camera = null;
	    			}
	    			catch(Exception e)
	    			{
	    			}
	    			((Activity) activity).finish();
	        	}
        	});
        alert.setNegativeButton("취소", new DialogInterface.OnClickListener()
	        { 
	        	public void onClick(DialogInterface dialog, int whichButton)
	        	{
	    			// takePicture left the preview stopped, so cancelling restarts it and allows
	    			// another shot.
	    			camera.startPreview();
	        	}
        	});
        alert.create();
        alert.show();
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera)
	{
		if(success)
			setCameraTake();
	}

    private GestureDetector mDoubleTapGesture;
    
    // 한 번 탭하면 촬영, 두 번 탭하면 자동초점 후 촬영
    private GestureDetector.OnDoubleTapListener mDoubleTapListener = new GestureDetector.OnDoubleTapListener()
    {
        // This fires only after the double-tap timeout passes with no second tap, so a double tap
        // never also triggers an immediate shot.
        public boolean onSingleTapConfirmed(MotionEvent event)
        {
            setCameraTake();
            return true;
        }

        public boolean onDoubleTap(MotionEvent event)
        {
        	setCameraAutoFocus();
            return true;
        }

        public boolean onDoubleTapEvent(MotionEvent event)
        {
            return false;
        }
    };
    

    private GestureDetector.OnGestureListener mNullListener = new GestureDetector.OnGestureListener()
    {
		
		public boolean onSingleTapUp(MotionEvent arg0)
		{
			return false;
		}
		
		public void onShowPress(MotionEvent arg0)
		{
			
		}
		
		public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3)
		{
			return false;
		}
		
		public void onLongPress(MotionEvent arg0)
		{
			
		}
		
		public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3)
		{
			return false;
		}
		
		public boolean onDown(MotionEvent arg0)
		{
			return false;
		}
	};


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every event goes to the detector, and returning true keeps the view receiving the later
		// events that a double tap needs.
		if (mDoubleTapGesture != null)
		{
			mDoubleTapGesture.onTouchEvent(event);
		}
		else
			return super.onTouchEvent(event);
		return true;
	}

	private void setCameraTake()
	{
		try
		{
			// Passing this as the third callback delivers the JPEG to onPictureTaken. The shutter
			// and raw callbacks are not used.
			camera.takePicture(null, null, this);
		}
		catch(Exception e)		// 촬영 중이거나 미리보기가 멈춘 상태
		{
		}
	}

	private void setCameraAutoFocus()
	{
		try
		{
			camera.autoFocus(this);
		}
		catch(Exception e)
		{
		}
	}
}
