/*
 * Records microphone audio into an MPEG-4 file and reports only a result code to the caller.
 * onCreate lays out Record, Stop and Cancel buttons in code. It takes the path from the
 * AUDIOFILENAME extra or builds a timestamped one, then makes the parent directory. Record creates
 * and starts a new MediaRecorder. Stop returns RESULT_OK only when the stop succeeded, and Cancel
 * returns RESULT_CANCELED. Every path tears the recorder down through recorderInit.
 */
package iien.av;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import iien.utils.IIUtils;

import java.io.File;

public class GetRecord extends Activity implements View.OnClickListener
{
	private Button btRecordCancel;
	private Button btRecordStart;
	private Button btRecordStop;

	private String recordFile = "";
	private MediaRecorder recorder;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		LinearLayout mainLayout = new LinearLayout(this);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		mainLayout.setBackgroundColor(Color.rgb(0, 0, 0));
		mainLayout.setLayoutParams(p);
		mainLayout.setPadding(10, 10, 10, 10);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(mainLayout);

		LinearLayout.LayoutParams p1;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Sizes are in dp scaled by density. At density 1.5, the width is 270 pixels and the
		// margin is 30 pixels.
		int btWidth = Math.round(180 * dm.density);
		int btMargin = Math.round(20 * dm.density);

		btRecordStart = new Button(this);
		p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		p1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		p1.topMargin = btMargin;
		p1.width = btWidth;
		btRecordStart.setLayoutParams(p1);
		btRecordStart.setText("녹음");
		btRecordStart.setOnClickListener(this);
		mainLayout.addView(btRecordStart);

		btRecordStop = new Button(this);
		p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		p1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		p1.topMargin = btMargin;
		p1.width = btWidth;
		btRecordStop.setLayoutParams(p1);
		btRecordStop.setText("정지");
		// Stop stays disabled until a recording has actually started.
		btRecordStop.setEnabled(false);
		btRecordStop.setOnClickListener(this);
		mainLayout.addView(btRecordStop);

		btRecordCancel = new Button(this);
		p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		p1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		p1.topMargin = btMargin;
		p1.width = btWidth;
		btRecordCancel.setLayoutParams(btRecordStop.getLayoutParams());
		btRecordCancel.setText("취소");
		btRecordCancel.setOnClickListener(this);
		mainLayout.addView(btRecordCancel);

		try
		{
			// If the intent carries no extras, getExtras returns null. The exception is ignored
			// and recordFile stays empty, so the default path applies.
			Bundle extras = getIntent().getExtras();
			if(extras.containsKey("AUDIOFILENAME"))
				recordFile = extras.getString("AUDIOFILENAME").trim();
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

	private void checkRecordfileName() throws Exception
	{
		// The directory is everything before the last slash. With no slash, pos is -1 and
		// substring throws, and onCreate shows the message and closes.
		int pos = recordFile.lastIndexOf("/");
		String aFile = recordFile.substring(0, pos);
		File aDir = new File(aFile);
		if(!aDir.exists())
			aDir.mkdirs();
	}

	@Override
	public void onClick(View v)
	{
		if(v == btRecordStart)
		{
			// Any earlier recorder is released first. The calls then follow MediaRecorder's
			// required order of source, format, encoder and file before prepare.
			recorderInit();
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			recorder.setOutputFile(recordFile);
			try
			{
				recorder.prepare();
				recorder.start();
				btRecordStart.setEnabled(false);
				btRecordStop.setEnabled(true);
				IIUtils.ShowMessage(this, "녹음을 시작합니다.");
			}
			catch(Exception e)
			{
				IIUtils.ShowMessage(this, "Exception:" + e.getMessage());
				// Releases the recorder whose prepare or start failed, so Record stays enabled for
				// another try.
				recorderInit();
			}
		}
		else
			if(v == btRecordStop)
			{
				// MediaRecorder.stop throws when nothing was captured. recorderInit then returns
				// false, and the caller receives RESULT_CANCELED.
				boolean isOk = recorderInit();
				btRecordStart.setEnabled(true);
				btRecordStop.setEnabled(false);
				IIUtils.ShowMessage(this, "녹음이 중지되었습니다.");
				recorderExit(isOk);
			}
			else
				if(v == btRecordCancel)
				{
					recorderInit();
					recorderExit(false);
				}
	}

	/**
	 * Stops, releases and clears any recorder, and release still runs if stop fails. Returns false
	 * only when stop threw.
	 */
	private boolean recorderInit()
	{
		boolean isStopped = true;
		if(recorder != null)
		{
			try
			{
				recorder.stop();
			}
			catch(Exception e)		// 시작되지 않았거나 녹음된 내용이 없다
			{
				isStopped = false;
			}
			recorder.release();
			recorder = null;
		}
		return isStopped;
	}

	@Override
	protected void onDestroy()
	{
		// Releases the recorder if the activity is destroyed during a recording.
		recorderInit();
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
