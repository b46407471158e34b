/*
 * Extends ListActivity with reusable input helpers: speech recognition with a pick-from-matches
 * dialog, single-choice popups, QR scanning through IIQRRead, routing of adapter-view selections,
 * and date and time pickers. Every helper reports its result through one overridable hook,
 * CompleteSelected, keyed by an index the caller picks, so a subclass overrides that hook to
 * receive values. Voice and QR requests store their context in fields or IIConst statics before
 * startActivityForResult, and onActivityResult reads that context back, so a second request made
 * before the first returns overwrites it. Date and time pickers use the showDialog/onCreateDialog
 * mechanism, with the temp_ fields carrying their initial values.
 */
package iien.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import iien.qrcode.IIQRRead;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class IIListActivity extends ListActivity implements AdapterView.OnItemSelectedListener
{
	//-----------------------------------------------------------------------------------------
	public boolean			USE_SHOWDIALOG		= false;
	//-----------------------------------------------------------------------------------------
	public Intent			FromIntent			= null;
	public Bundle			FromExtra			= null;///< 이전 액티비티에서 함께 넘어온 Intent에서 추출한 Bundle Extra Data
	//-----------------------------------------------------------------------------------------
	private Context			BaseContext			= null; 
	//-----------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		BaseContext	= this;
		
		// getExtras returns null when the launching intent carried no extras, so FromExtra can
		// stay null and subclasses must check it before use.
		try
		{
			//////////////전달받은 데이터 가져오기
			FromExtra	= getIntent().getExtras();
		}
		catch(Exception e)
		{}
	}
	
	/**
	 * toggleSoftInput flips the keyboard's current state, so calling with true while the keyboard
	 * is already up can hide it; false hides it using the decor view's window token.
	 */
	public void KeyboardShow(boolean open)
	{
		InputMethodManager imeMgr = (InputMethodManager)getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		
		if(open)	imeMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		else		imeMgr.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); 
	}
	
	/**
	 * Starts the platform recognizer with a free-form model and the given prompt. The result
	 * arrives later in onActivityResult and may open VoiceSelectedDialog, so the call index,
	 * dialog title, selection mode and button labels are kept in IIConst statics until then.
	 */
	public void VoiceRecognitionActivity(int CallIndex, String Description, String SelectedTitle, IIConst.VoiceSelectedType VoiceSelectType, String AutoOKButtonText, String AutoCancelButtonText)
	{
		Intent VoiceRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		VoiceRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		VoiceRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, Description);
		
		IIConst.NowVoiceIndex		= CallIndex;
		IIConst.VoiceSelectedTitle	= SelectedTitle;
		IIConst.VoiceSelectType		= VoiceSelectType;
		IIConst.RC_OKButtonText		= AutoOKButtonText;
		IIConst.RC_CancelButtonText	= AutoCancelButtonText;
		
		startActivityForResult(VoiceRecognizerIntent, IIConst.IIVOICE_RECOGNITION_REQUEST_CODE);
	}
	
	public void VoiceRecognitionActivity(int CallIndex, String Description, String SelectedTitle, IIConst.VoiceSelectedType VoiceSelectType)
	{
		// Uses the default labels "적용" for OK and "취소" for cancel.
		VoiceRecognitionActivity(CallIndex, Description, SelectedTitle, VoiceSelectType, "적용","취소");
	}
	
	/**
	 * Pending choice in the voice pick dialog while a button confirms it; -1 means nothing has
	 * been tapped yet.
	 */
	int nowSelectedIndex	= -1;
	/**
	 * Empty hook that every helper here calls with the caller's index, the chosen item's position
	 * (0 for direct voice results, QR, date and time) and the value; subclasses override it to act
	 * on results.
	 */
	public void CompleteSelected(int CallIndex, int nowSelectedIndex, String selectedValue)
	{}
	
	
	/**
	 * Shows the recognizer's matches with all spaces stripped, e.g. "New York" becomes "NewYork",
	 * so the value reported matches the text the dialog showed.
	 */
	private void VoiceSelectedDialog(Activity activity, ArrayList<String> matches)
	{
		nowSelectedIndex	= -1;
		final String[] selectList	= new String[matches.size()];
		
		for(int i=0;i<matches.size();i++)
			selectList[i] = matches.get(i).replace(" ", "");
		
		final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		
		alert.setTitle(IIConst.VoiceSelectedTitle);
		
		// OK and cancel buttons exist only in the two button modes; the check modes get none and
		// close by a tap or back.
		if(IIConst.VoiceSelectType == IIConst.VoiceSelectedType.vstButton || IIConst.VoiceSelectType == IIConst.VoiceSelectedType.vstAutoCheckAndButton)
		{
			alert.setPositiveButton
			(
					IIConst.RC_OKButtonText,
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							// With no item tapped yet, a message is shown and CompleteSelected is
							// not called.
							if(nowSelectedIndex < 0)
							{
								IIUtils.ShowMessageLong(BaseContext, "항목을 먼저 선택해 주십시요");
								
								return;
							}
							else
							{
								dialog.dismiss();
								
								// On complete call interface
								CompleteSelected(IIConst.NowVoiceIndex, nowSelectedIndex, selectList[nowSelectedIndex]);
							}
						}
					}
			);
			alert.setNegativeButton
			(
					IIConst.RC_CancelButtonText,
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();
						}
					}
			);
		}
		
		// In check modes a tap dismisses the dialog and reports the tapped item at once.
		if(IIConst.VoiceSelectType == IIConst.VoiceSelectedType.vstCheck || IIConst.VoiceSelectType == IIConst.VoiceSelectedType.vstAutoCheckAndCheck)//체크형태 + AUTO라면
		{
			alert.setSingleChoiceItems
			(
					selectList, 
					-1, 
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();
							
							CompleteSelected(IIConst.NowVoiceIndex, which, selectList[which]);
						}
					}
			);
		}
		else
		{
			// Every other mode only records the tap; the OK button above reports it.
			alert.setSingleChoiceItems
			(
					selectList, 
					-1, 
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							nowSelectedIndex = which;
						}
					}
			);
		}
		
		alert.show();
	}
	
	int nowItemSelectedIndex	= -1;
	/**
	 * Same pattern as the voice dialog, but over the caller's own items. CallIndex and itemValues
	 * are final because the listeners capture them.
	 */
	public void ShowDialog(final int CallIndex, final String[] itemValues, IIConst.PopupSelectedType PopupSelectType, String Title, String OKButtonText, String CancelButtonText)
	{
		nowItemSelectedIndex	= -1;
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		alert.setTitle(Title);
		
		if(PopupSelectType == IIConst.PopupSelectedType.pstButton)
		{
			alert.setPositiveButton
			(
					OKButtonText,
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							if(nowItemSelectedIndex < 0)
							{
								IIUtils.ShowMessageLong(BaseContext, "항목을 먼저 선택해 주십시요");
								
								return;
							}
							else
							{
								dialog.dismiss();
								
								// On complete call interface
								CompleteSelected(CallIndex, nowItemSelectedIndex, itemValues[nowItemSelectedIndex]);
							}
						}
					}
			);
			alert.setNegativeButton
			(
					CancelButtonText,
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();
						}
					}
			);
		}
		
		// pstCheck reports on tap; any other type only records the tap, and only pstButton adds an
		// OK button to report it.
		if(PopupSelectType == IIConst.PopupSelectedType.pstCheck)
		{
			alert.setSingleChoiceItems
			(
					itemValues, 
					-1, 
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();
							
							CompleteSelected(CallIndex, which, itemValues[which]);
						}
					}
			);
		}
		else
		{
			alert.setSingleChoiceItems
			(
					itemValues, 
					-1, 
					new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							nowItemSelectedIndex	= which;
						}
					}
			);
		}
		
		alert.show();
	}
	
	public void ShowDialog(int CallIndex, String[] itemValues, IIConst.PopupSelectedType PopupSelectType)
	{
		// Defaults: title "선택해 주십시요", buttons "확인" and "취소".
		ShowDialog(CallIndex, itemValues, PopupSelectType, "선택해 주십시요", "확인", "취소");
	}
	
	/**
	 * QR request context, read back in onActivityResult: either a call index for CompleteSelected
	 * or an EditText to fill.
	 */
	private int			nowQRCodeCallIndex		= 0;
	private boolean		isQRCodeByCallIndex		= true;
	private EditText	qrCodeTarGetText		= null;
	/**
	 * Passes the title, camera size, speed and option to IIQRRead as extras, then records where
	 * the result should go. Both branches keep the call index, but the index is used only when
	 * byCallIndex is true.
	 */
	private void GetQRCode(boolean byCallIndex, int nowQRCodeCallIndex, EditText qrCodeTarGetText, String title, int width,  int height, int recSpeed, int recOption)
	{
		Intent intent = new Intent(this, IIQRRead.class);
		
		intent.putExtra("TITLE", title);
		intent.putExtra("CAMERAWIDTH", width);
		intent.putExtra("CAMERAHEIGHT", height);
		intent.putExtra("RECSPEED", recSpeed);
		intent.putExtra("RECOPTION", recOption);
		
		if(byCallIndex)
		{
			this.nowQRCodeCallIndex		= nowQRCodeCallIndex;
			
			isQRCodeByCallIndex		= true;
			this.qrCodeTarGetText	= null;
		}
		else
		{
			this.nowQRCodeCallIndex		= nowQRCodeCallIndex;
			
			isQRCodeByCallIndex		= false;
			this.qrCodeTarGetText	= qrCodeTarGetText;
		}
		
		startActivityForResult(intent, IIConst.IIQRCODE_REQUEST_CODE);
	}
	
	public void GetQRCode(int CallIndex, String title, int width,  int height, int recSpeed, int recOption)
	{
		GetQRCode(true, CallIndex, null, title, width, height, recSpeed, recOption);
	}
	
	public void GetQRCode(EditText target, String title, int width,  int height, int recSpeed, int recOption)
	{
		GetQRCode(false, 0, target, title, width, height, recSpeed, recOption);
	}
	
	/**
	 * Sends an empty title and zeros for the camera and speed settings.
	 */
	public void GetQRCode(int CallIndex)
	{
		GetQRCode(CallIndex, "", 0, 0, 0, 0);
	}
	
	public void GetQRCode(EditText target)
	{
		GetQRCode(target, "", 0, 0, 0, 0);
	}
	
	/**
	 * Searches ReadEventView for a registration whose SourceView is the same object as parent. The
	 * first match wins, so if a view is registered twice, the earlier CheckIndex is used. Views
	 * that were never registered are ignored.
	 */
	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, long id)
	{
		// Parent가 같다면
		int					findIndex	= -1;
		
		for(int i=0;i<ReadEventView.size();i++)
		{
			if(ReadEventView.get(i).SourceView == parent)
			{
				findIndex	= i;
				
				break;
			}
		}
		
		if(findIndex != -1)// View가 맞다면
		{
			try
			{
				// If getItemAtPosition returns null, toString throws, and the catch reports the
				// same position with an empty string.
				AdapterView<?> adapterView	= (AdapterView<?>) ReadEventView.get(findIndex).SourceView;
				
				CompleteSelected(ReadEventView.get(findIndex).CheckIndex, position, adapterView.getItemAtPosition(position).toString());
			}
			catch(Exception e)
			{
				CompleteSelected(ReadEventView.get(findIndex).CheckIndex, position, "");
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
		
	}
	
	/**
	 * Registration record that pairs a view with the CheckIndex passed to CompleteSelected when
	 * that view reports a selection.
	 */
	class ViewIndex
	{
		public View SourceView		= null;
		public int CheckIndex		= 0;
		public boolean AutoInsert	= false;
		public int OptionValue		= 0;
		
		public ViewIndex(View SourceView, int CheckIndex, boolean AutoInsert, int OptionValue)
		{
			this.SourceView		= SourceView;
			this.CheckIndex		= CheckIndex;
			this.AutoInsert		= AutoInsert;
			this.OptionValue	= OptionValue;
		}
	}
	
	public ArrayList<ViewIndex> ReadEventView	= new ArrayList<ViewIndex>();
	
	/**
	 * Only records the view; onItemSelected fires only if the caller also sets this activity as
	 * the view's item-selected listener.
	 */
	public void AddReadEventView(View view, int checkIndex, boolean autoInsert, int optionValue)
	{
		ReadEventView.add(new ViewIndex(view, checkIndex, autoInsert, optionValue));
	}

	// date 관련
	private int						__ShowDateIndex		= 597010;
	/**
	 * Dialog ids for showDialog/onCreateDialog.
	 */
	private int						__ShowTimeIndex		= 597011;
	/**
	 * Initial picker values. They persist between calls, so with isNow false the last value set
	 * here, or the field default, is shown after range checks.
	 */
	private int						temp_Year;
	private int						temp_Month;
	private int						temp_Day;
	private int						temp_Hour;
	private int						temp_Minute;
	private int						temp_Sec;
	
	private boolean					__ShowDateAuto		= false;
	private boolean					__ShowTimeAuto		= false;
	/**
	 * Session markers that tell the auto-fill paths apart from a caller's own session index;
	 * CompleteSelected still receives them as its index.
	 */
	private int						__ShowDateAutoSession= 697310;
	private int						__ShowTimeAutoSession= 697311;
	private int						nowDialogSessionIndex	= 0;
	
	private EditText				__AutoSetEdit		= null;
	private TextView				__AutoSetText		= null;
	private boolean					__AutoSetIsEdit		= false;
	private boolean					__ShowAutoStringMode= false;
	
	/**
	 * Remembers the target and whether to format the text, then opens the date picker in auto mode
	 * with today's date.
	 */
	public void SetDateFromDialog(EditText targetEdit, boolean StringMode)
	{
		__AutoSetIsEdit		= true;
		__AutoSetEdit		= targetEdit;
		nowDialogSessionIndex	= __ShowDateAutoSession;
		
		__ShowAutoStringMode	= StringMode;
		
		ShowDateDialog(nowDialogSessionIndex, true, true);
	}
	
	public void SetDateFromDialog(TextView targetText, boolean StringMode)
	{
		__AutoSetIsEdit		= false;
		__AutoSetText		= targetText;
		nowDialogSessionIndex	= __ShowDateAutoSession;
		
		__ShowAutoStringMode	= StringMode;
		
		ShowDateDialog(nowDialogSessionIndex, true, true);
	}
	
	/**
	 * Time counterpart; StringMode is stored but the time listener formats the same way in either
	 * mode.
	 */
	public void SetTimeFromDialog(EditText targetEdit, boolean StringMode)
	{
		__AutoSetIsEdit		= true;
		__AutoSetEdit		= targetEdit;
		nowDialogSessionIndex	= __ShowTimeAutoSession;
		
		__ShowAutoStringMode	= StringMode;
		
		ShowTimeDialog(nowDialogSessionIndex, true, true);
	}
	
	public void SetTimeFromDialog(TextView targetText, boolean StringMode)
	{
		__AutoSetIsEdit		= false;
		__AutoSetText		= targetText;
		nowDialogSessionIndex	= __ShowTimeAutoSession;
		
		__ShowAutoStringMode	= StringMode;
		
		ShowTimeDialog(nowDialogSessionIndex, true, true);
	}
	
	public void ShowDateDialog(int nowSessionIndex, boolean isNow)
	{
		ShowDateDialog(nowSessionIndex, isNow, false);
	}
	
	public void ShowTimeDialog(int nowSessionIndex, boolean isNow)
	{
		ShowTimeDialog(nowSessionIndex, isNow, false);
	}
	
	/**
	 * Sets both auto flags, so a later time picker inherits them until its own call resets them.
	 * The range checks fix unset fields. For example, a first call with isNow false finds year 0
	 * (below 100), which becomes the current year; month 0 stays January; day 0 becomes today's
	 * day.
	 */
	private void ShowDateDialog(int nowSessionIndex, boolean isNow, boolean auto)
	{
		__ShowDateAuto			= auto;
		__ShowTimeAuto			= auto;
		
		Calendar cal			= Calendar.getInstance();
		
		if(isNow)
		{
			temp_Year	    	= cal.get(Calendar.YEAR);
			temp_Month	    	= cal.get(Calendar.MONTH);
			temp_Day	    	= cal.get(Calendar.DATE);
		}
		
		if(temp_Year < 100 || temp_Year > 10000)
			temp_Year	    	= cal.get(Calendar.YEAR);
		
		if(temp_Month < 0 || temp_Month > 11)
			temp_Month	    	= cal.get(Calendar.MONTH);
		
		if(temp_Day < 1 || temp_Day > 31)
			temp_Day	    	= cal.get(Calendar.DATE);
		
		nowDialogSessionIndex	= nowSessionIndex;
		
		// showDialog caches the dialog built by onCreateDialog, so removing it first forces a new
		// picker that uses the current temp_ values.
		removeDialog(__ShowDateIndex);
		showDialog(__ShowDateIndex);
	}
	
	@SuppressWarnings("deprecation")
	private void ShowTimeDialog(int nowSessionIndex, boolean isNow, boolean auto)
	{
		__ShowDateAuto			= auto;
		__ShowTimeAuto			= auto;
		Date now				= new Date(System.currentTimeMillis());//현재시간을 기본값으로 지정
		
		if(isNow)
		{
			temp_Hour    		= now.getHours();
			temp_Minute    		= now.getMinutes();
			temp_Sec    		= now.getSeconds();
		}
		
		// Hours from 0 to 24 are accepted here; anything outside becomes the current hour.
		if(temp_Hour < 0 || temp_Hour > 24)
			temp_Hour	    	= now.getHours();
		
		if(temp_Minute < 0 || temp_Minute > 59)
			temp_Minute	    	= now.getMinutes();
		
		if(temp_Sec < 0 || temp_Sec > 59)
			temp_Sec	    	= now.getSeconds();
		
		nowDialogSessionIndex	= nowSessionIndex;
		
		removeDialog(__ShowTimeIndex);
		showDialog(__ShowTimeIndex);
	}
	
	/**
	 * Builds the picker for whichever id showDialog asked for; the time picker uses 12-hour
	 * display (is24HourView false).
	 */
	protected Dialog onCreateDialog(int id)
	{
		if(id == __ShowDateIndex)
			return new DatePickerDialog(this, mDateSetListener, temp_Year, temp_Month, temp_Day);
		else if(id == __ShowTimeIndex)
			return new TimePickerDialog(this, mTimeSetListener, temp_Hour, temp_Minute, false);
		else
			return null;
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener() 
	        {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	            {
					// Builds a four-digit year followed by a two-digit month and day. DatePicker
					// months are 0-based, so monthOfYear 8 becomes "09".
					String setDate	= year + IIUtils.StrPaddingLeft(Integer.toString(monthOfYear+1), 2, '0') + IIUtils.StrPaddingLeft(Integer.toString(dayOfMonth), 2, '0');
					
					// Fills the stored target only for an auto date session; string mode passes
					// the digits through IIUtils.StrToDateString first. CompleteSelected is called
					// afterwards in both cases.
					if(__ShowDateAuto && nowDialogSessionIndex == __ShowDateAutoSession)
					{
						if(__ShowAutoStringMode)
						{
							if(__AutoSetIsEdit)
								__AutoSetEdit.setText(IIUtils.StrToDateString(setDate));
							else
								__AutoSetText.setText(IIUtils.StrToDateString(setDate));
						}
						else
						{
							if(__AutoSetIsEdit)
								__AutoSetEdit.setText(setDate);
							else
								__AutoSetText.setText(setDate);
						}
					}
					
					CompleteSelected(nowDialogSessionIndex, 0, setDate);
	            }
	        };
	        
	private TimePickerDialog.OnTimeSetListener mTimeSetListener =
		new TimePickerDialog.OnTimeSetListener() 
		{
			public void onTimeSet(TimePicker view, int hourOfDay, int minute)
			{
				// Always 24-hour "HH:mm" with zero padding, e.g. 9 and 5 give "09:05", whatever
				// the picker displayed.
				String setTime	= IIUtils.StrPaddingLeft(Integer.toString(hourOfDay), 2, '0') + ":" + IIUtils.StrPaddingLeft(Integer.toString(minute), 2, '0');
				
				// Auto-fill for the time session writes the same text whether or not string mode
				// was requested.
				if(__ShowTimeAuto && nowDialogSessionIndex == __ShowTimeAutoSession)
				{
					if(__AutoSetIsEdit)
						__AutoSetEdit.setText(setTime);
					else
						__AutoSetText.setText(setTime);
				}
				
				CompleteSelected(nowDialogSessionIndex, 0, setTime);
			}
		};
		
	/**
	 * Only RESULT_OK is handled; a cancelled recognizer or scanner reports nothing.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(resultCode == Activity.RESULT_OK)
		{
			if(requestCode == IIConst.IIVOICE_RECOGNITION_REQUEST_CODE)
			{
				ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				// An empty match list reports nothing.
				if(matches.size() > 0)// 뭔가 찾은게 있다면..
				{
					// vstIgnoreSelected takes the top match directly, with spaces removed, and
					// never shows the dialog.
					if(IIConst.VoiceSelectType == IIConst.VoiceSelectedType.vstIgnoreSelected)
					{
						String selectedText	= matches.get(0).replace(" ", "");
						
						CompleteSelected(IIConst.NowVoiceIndex, 0, selectedText);
					}
					else
					{
						// Auto modes skip the dialog when there is only one match, or when the top
						// two are equal once spaces are removed (e.g. "ab c" and "a bc" both
						// become "abc"); otherwise the user picks from the list.
						if(IIConst.VoiceSelectType == IIConst.VoiceSelectedType.vstAutoCheckAndButton || IIConst.VoiceSelectType == IIConst.VoiceSelectedType.vstAutoCheckAndCheck)
						{
							if(matches.size() == 1)// 인식된 값이 하나뿐이라면
							{
								String selectedText	= matches.get(0).replace(" ", "");
								
								CompleteSelected(IIConst.NowVoiceIndex, 0, selectedText);
							}
							else
							{
								String first	= matches.get(0).replace(" ", "");
								String second	= matches.get(1).replace(" ", "");
								
								if(first.equals(second))
								{
									CompleteSelected(IIConst.NowVoiceIndex, 0, first);
								}
								else
								{
									VoiceSelectedDialog(this, matches);
								}
							}
						}
						else
						{
							VoiceSelectedDialog(this, matches);
						}
					}
				}
			}
			else if(requestCode == IIConst.IIQRCODE_REQUEST_CODE)
			{
				// The scanned text comes from the "QRCODE_RESULT" preferences, not from data; a
				// missing "text" key gives an empty string, which is still delivered.
				SharedPreferences QRCode_Result = getSharedPreferences("QRCODE_RESULT", 0);
				
				String text = QRCode_Result.getString("text", "");
				
				if(isQRCodeByCallIndex)
					CompleteSelected(nowQRCodeCallIndex, 0, text);
				else
				{
					// In EditText mode with no target stored, the result is dropped.
					if(qrCodeTarGetText == null)
						return;
					
					qrCodeTarGetText.setText(text);
				}
			}
		}
	}
}
