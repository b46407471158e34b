/*
 * Hosts a full-screen, landscape CameraView with no title bar. It passes the view the save
 * directory, file name and torch flag from the PICDIR, PICNAME and FLASH extras. Without extras it
 * passes empty strings and no flash.
 */
package iien.av;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import iien.utils.IIActivity;

public class GetCameraImage  extends IIActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras;
		String pictureDir = "";
		String pictureName = "";
		boolean isFlash = false;
        extras = getIntent().getExtras();
		if(extras != null)
		{
			pictureDir = extras.getString("PICDIR");
			pictureName = extras.getString("PICNAME");
			try
			{
				// getBoolean returns false for a missing key, so the FLASH extra is optional.
				isFlash = extras.getBoolean("FLASH");
			}
			catch(Exception e)
			{
			}
		}

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(new CameraView(this, pictureDir, pictureName, isFlash));
	}
}
