/*
 * Records video with sound to an MPEG-4 file while a full-screen surface shows the camera preview.
 * onCreate builds a landscape layout with no title bar. It reads the output path and an optional
 * size and frame rate from extras, falls back to a timestamped path, and creates the file's
 * directory. Start configures a MediaRecorder on that surface and starts it. Stop ends it and
 * finishes with RESULT_OK, while Cancel finishes with RESULT_CANCELED. recordingStop is the shared
 * teardown and also runs from onDestroy.
 */
package iien.av;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import iien.utils.IIUtils;

import java.io.File;

public class GetCamMovie extends Activity implements View.OnClickListener
{
	private SurfaceView surfaceView;
	private SurfaceHolder holder;

	private Button btStart;
	private Button btStop;
	private Button btCancel;

	private String recordFile = "";
	private MediaRecorder recorder;

	/**
	 * The defaults of 640 by 480 at 15 frames per second apply unless the caller's extras override
	 * them.
	 */
	private int movieWidth = 640;
	private int movieHeight = 480;
	private int frameRate = 15;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        createLayout();
        btStop.setEnabled(false);

		// With no extras this is null. Every use below sits inside a try, so in that case the
		// defaults stay.
		Bundle extras = getIntent().getExtras();
		try
		{
			if(extras.containsKey("MOVEFILENAME"))
				recordFile = extras.getString("MOVEFILENAME").trim();
		}
		catch(Exception e)
		{
		}
		try
		{
			// Width and height are read only as a pair, so a lone WIDTH or HEIGHT extra is
			// ignored.
			if(extras.containsKey("WIDTH") && extras.containsKey("HEIGHT"))
			{
				movieWidth = extras.getInt("WIDTH");
				movieHeight = extras.getInt("HEIGHT");
			}
			if(extras.containsKey("FRAMERATE"))
				frameRate = extras.getInt("FRAMERATE");
		}
		catch(Exception e)
		{
		}
		if(recordFile.equals(""))
		{
			recordFile = "/sdcard/PICTEMP/rec" + IIUtils.GetNowDateTimeStr() + ".mp4";
		}
		try
		{
			checkRecordfileName();
		}
		catch(Exception e)
		{
			IIUtils.ShowMessageLong(this, e.getMessage());
			finish();
		}
	}

	@SuppressWarnings("deprecation")
	private void createLayout()
	{
        // requestWindowFeature must be called before setContentView, or the platform throws, so
        // this step runs first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		RelativeLayout mainLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		mainLayout.setBackgroundColor(Color.rgb(0, 0, 0));
		mainLayout.setLayoutParams(p);
		setContentView(mainLayout);
		
		surfaceView = new SurfaceView(this);
		p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		surfaceView.setLayoutParams(p);
		mainLayout.addView(surfaceView);
		holder = surfaceView.getHolder();
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		btStart = new Button(this);
		p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The fixed ids 11 and 12 let the RelativeLayout BELOW rules stack Stop under Start and
		// Cancel under Stop.
		btStart.setId(11);
		btStart.setText("녹화");
		btStart.setLayoutParams(p);
		mainLayout.addView(btStart);

		btStop = new Button(this);
		p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.BELOW, 11);
		btStop.setId(12);
		btStop.setText("중지");
		btStop.setLayoutParams(p);
		mainLayout.addView(btStop);

		btCancel = new Button(this);
		p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.BELOW, 12);
		btCancel.setId(13);
		btCancel.setText("취소");
		btCancel.setLayoutParams(p);
		mainLayout.addView(btCancel);

		btStart.setOnClickListener(this);
		btStop.setOnClickListener(this);
		btCancel.setOnClickListener(this);
	}
	
	private void checkRecordfileName() throws Exception
	{
		int pos = recordFile.lastIndexOf("/");
		String aFile = recordFile.substring(0, pos);
		File aDir = new File(aFile);
		if(!aDir.exists())
			aDir.mkdirs();
	}

	@Override
	public void onClick(View v)
	{
		if(v == btStart)
		{
			// Releases any leftover recorder before a new one is configured. The buttons switch
			// only when the start succeeds.
			recordingStop();
			if(recordingStart())
			{
				btStart.setEnabled(false);
				btStop.setEnabled(true);
				IIUtils.ShowMessage(this, "녹화를 시작합니다.");
			}
		}
		else
			if(v == btStop)
			{
				// If stop throws, recordingStop has already released the recorder but returns
				// false. The buttons then stay as they are and the activity stays open.
				if(recordingStop())
				{
					btStart.setEnabled(true);
					btStop.setEnabled(false);
					recorderExit(true);
				}
			}
			else
				if(v == btCancel)
				{
					recordingStop();
					recorderExit(false);
				}
	}

	private boolean recordingStart()
	{
		try
		{
			// MediaRecorder needs this order: sources first, then the output format, then encoders
			// and video settings, then the file and preview surface, and finally prepare.
			if(recorder == null)
			{
				recorder = new MediaRecorder();
			}
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
			recorder.setVideoSize(movieWidth, movieHeight);
			recorder.setVideoFrameRate(frameRate);
			// A fixed bit rate of 2,400,000 bits per second, which is about 300 kilobytes of video
			// per second.
			recorder.setVideoEncodingBitRate(2400000);
			recorder.setOutputFile(recordFile);
			recorder.setPreviewDisplay(holder.getSurface());
			recorder.prepare();
			recorder.start();
			return true;
		}
		catch(Exception e)
		{
			// Any failure in a setter, prepare or start lands here. The recorder is released and
			// cleared so the next start creates a fresh one.
			IIUtils.ShowMessage(this, e.getMessage());
			e.printStackTrace();
			recorder.release();
			recorder = null;
			return false;
		}
	}

	private boolean recordingStop()
	{
		try
		{
			// With no recorder this returns true, which lets Start and Cancel call it at any time.
			if(recorder != null)
			{
				recorder.stop();
				recorder.release();
				recorder = null;
			}
			return true;
		}
		catch(Exception e)
		{
			IIUtils.ShowMessage(this, e.getMessage());
			recorder.release();
			recorder = null;
		}
		return false;
	}
	
	@Override
	protected void onDestroy()
	{
		recordingStop();
		super.onDestroy();
	}

	private void recorderExit(boolean isOk)
	{
		if(isOk)
			setResult(RESULT_OK, new Intent());
		else
			setResult(RESULT_CANCELED, new Intent());
		finish();
	}
}
