/*
 * Menu screen whose single button opens DocSaleM through IIUtils.ShowForm with request code 101.
 */
package kr.co.cyriro.jaemploy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import iien.utils.IIActivity;
import iien.utils.IIUtils;

public class EmployMenu extends IIActivity implements View.OnClickListener {

	public Button btnWonImage;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employmenu_act);

		btnWonImage = (Button) findViewById(R.id.btnWonImage);
		btnWonImage.setOnClickListener(this);

	}

	public void onClick(View v) {
		if (v == btnWonImage) {
			IIUtils.ShowForm(this, DocSaleM.class, false, 101);
		}
	}

}
