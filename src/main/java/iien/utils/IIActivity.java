/*
 * Gives the subclassing activity a single result hook, CompleteSelected(eventIndex, selectedIndex,
 * value), fed by speech recognition, a QR reader activity, single-choice list dialogs, date and
 * time pickers, and registered spinner-like views. CompleteSelected is empty here, so a subclass
 * sees these results only by overriding it. Voice options are written to static IIConst fields
 * before the recognizer starts and are read back in onActivityResult, while QR mode and picker
 * state live in instance fields. Each new request overwrites that state, so only the most recent
 * pending voice, QR or picker request of each kind is tracked.
 */
package iien.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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

import static iien.utils.IIConst.*;

/**
 * Class Name : IIActivity.java
 * 
 */

public class IIActivity extends Activity implements AdapterView.OnItemSelectedListener{
	/**
	 * Set to this activity in onCreate and used as the context for the message shown when OK is
	 * pressed with no row chosen.
	 */
	private Context BaseContext;
	public boolean USE_SHOWDIALOG = false;
	public Intent FromIntent = null;
	/**
	 * Extras of the launching intent; stays null when there are none or when reading them throws.
	 */
	public Bundle FromExtra = null;
	/**
	 * Row chosen in the voice dialog in its button modes; -1 means nothing chosen yet and is
	 * restored each time that dialog opens.
	 */
	int nowSelectedIndex = -1;
	/**
	 * Same role as nowSelectedIndex, but for ShowDialog.
	 */
	int nowItemSelectedIndex = -1;
	/**
	 * QR request state written by GetQRCode and read in onActivityResult: in callback mode the
	 * text goes to CompleteSelected with this index, otherwise it is written into
	 * qrCodeTarGetText.
	 */
	private int nowQRCodeCallIndex = 0;
	private boolean isQRCodeByCallIndex = true;
	private EditText qrCodeTarGetText = null;
	
	// 뷰 찾을때 사용하기 위한 클래스
	class ViewIndex{
		/**
		 * SourceView is matched by reference against the AdapterView of each selection event, and
		 * CheckIndex is the event index passed to CompleteSelected for that view.
		 */
		public View SourceView = null;
		public int CheckIndex = 0;
		public boolean AutoInsert = false;
		public int OptionValue = 0;
		
		public ViewIndex(View pSourceView, int pCheckIndex, boolean pAutoInsert, int pOptionValue){
			SourceView = pSourceView;
			CheckIndex = pCheckIndex;
			AutoInsert = pAutoInsert;
			OptionValue = pOptionValue;
		}
	}
	/**
	 * Searched in insertion order by onItemSelected, so if the same view is registered twice, the
	 * first entry's CheckIndex wins.
	 */
	public ArrayList<ViewIndex> ReadEventView = new ArrayList<ViewIndex>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseContext = this;
		try {
			// getExtras returns null when the intent has no extras, and any exception is
			// swallowed, leaving FromExtra null.
			FromExtra = this.getIntent().getExtras();
		} catch (Exception e) {}			
	}
	
	/**
	 * 키보드 보여 주기 또는 가려주기
	 * @param pShowTrue
	 * 	true일 경우 키보드를 띄워주고 false일 경우 키보드를 가려준다.
	 */
	public void KeyboardShow(boolean pShowTrue){		
    	// Showing uses toggleSoftInput, which switches the keyboard's current state, while hiding
    	// uses the decor view's window token rather than that of a particular field.
    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	if (pShowTrue)
    		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); // 키보드 보이기   	
    	else
    		imm.hideSoftInputFromWindow( this.getWindow().getDecorView().getWindowToken(), 0 ); // 키보드 가리기
    }	
	
    /**
     * 음성인식 콜하기 텍스트로 리턴함
     */
    public void VoiceRecognitionActivity(int pNowVoiceIndex, String pRecognitionDisplayLabel, String pVoiceSelectedTitle, VoiceSelectedType pVoiceSelectedType, String pOKButtonText, String pCancelButtonText) {
        	// Fire an intent to start the speech recognition activity.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // The free-form model and the prompt label configure the recognizer, and the remaining
            // arguments are parked in static IIConst fields because onActivityResult runs later
            // and needs them to decide how to present the matches.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, pRecognitionDisplayLabel);
            NowVoiceIndex = pNowVoiceIndex;
            VoiceSelectedTitle = pVoiceSelectedTitle;
            VoiceSelectType = pVoiceSelectedType;
            RC_OKButtonText = pOKButtonText;
            RC_CancelButtonText = pCancelButtonText;
            startActivityForResult(intent, IIConst.IIVOICE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * 음성인식 콜하기 텍스트로 리턴함(metod overloading)
     */
    public void VoiceRecognitionActivity(int pNowVoiceIndex, String pRecognitionDisplayLabel, String pVoiceSelectedTitle, VoiceSelectedType pVoiceSelectedType) {
        // Uses the same default button labels as the static fields in IIConst.
        VoiceRecognitionActivity(pNowVoiceIndex, pRecognitionDisplayLabel, pVoiceSelectedTitle, pVoiceSelectedType, "적용", "취소");
    }
    
    /*
	 * 음성인식 스트링에서 다이얼로그 보여주기
	 * pSelectType
	 * 	vstButton, vstCheck, vstAutoCheckAndButton, vstAutoCheckAndCheck, vstIgnoreSelected
	 */
    private void VoiceSelectedDialog(Activity activity, ArrayList<String> matches) {
		// Reset so that pressing OK before tapping a row shows the message instead of indexing
		// items with a stale value.
		nowSelectedIndex = -1;
		// Spaces are stripped from every candidate, so CompleteSelected receives the stripped
		// string, and its index is the candidate's position in matches.
		final String items[] = new String[matches.size()];
		for (int i = 0; i < matches.size(); i++)
			items[i] = matches.get(i).replace(" ", "");

		AlertDialog.Builder builder = new AlertDialog.Builder( activity );
		builder.setTitle( VoiceSelectedTitle );
		
		// 적용, 취소버튼이 있는 경우
		if ((VoiceSelectType == VoiceSelectedType.vstButton) || (VoiceSelectType == VoiceSelectedType.vstAutoCheckAndButton)){
			// Added only for vstButton and vstAutoCheckAndButton; it completes with the row
			// recorded by the list click, or shows a message when none was recorded.
			builder.setPositiveButton(RC_OKButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (nowSelectedIndex >= 0){
			            	dialog.dismiss();
			            	CompleteSelected(NowVoiceIndex, nowSelectedIndex, items[nowSelectedIndex]);
						}else{
			            	IIUtils.ShowMessageLong(BaseContext, "항목을 먼저 선택해 주십시요");
							return;
						};
					}
				});
			
			builder.setNegativeButton(RC_CancelButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		}
		
		// 선택 만으로 끝나는 경우
		if ((VoiceSelectType == VoiceSelectedType.vstCheck) || (VoiceSelectType == VoiceSelectedType.vstAutoCheckAndCheck)){
	  		// For vstCheck and vstAutoCheckAndCheck, tapping a row closes the dialog and completes
	  		// at once, with no OK or Cancel buttons.
	  		builder.setSingleChoiceItems( items, -1,
		    	new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int item) {
		    			dialog.dismiss();
			        	CompleteSelected(NowVoiceIndex, item, items[item]);
		    		}
		    	});
		}else{
			// In the button modes, a tap only records the row so the OK handler can use it;
			// vstIgnoreSelected never reaches this dialog because onActivityResult handles it
			// directly.
			builder.setSingleChoiceItems( items, -1,
		    	new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int item) {
		    			nowSelectedIndex = item;
		    		}
		    	});
		}

		builder.show();
	}
    
	// 다이얼로그 보여주기
	public void ShowDialog(final int pCallIndex, final String[] pItemValues, PopupSelectedType pPopupSelectedType, String pPopupSelectedTitle, String pOKButtonText, String pCancelButtonText ) {
		// Reset per dialog so that an earlier selection cannot be reused by this dialog's OK
		// button.
		nowItemSelectedIndex = -1;
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setTitle( pPopupSelectedTitle );
		
		// 적용, 취소버튼이 있는 경우
		if (pPopupSelectedType == PopupSelectedType.pstButton){
			// pstButton adds OK and Cancel, and list taps only record a row; pstCheck instead
			// completes on the tap itself.
			builder.setPositiveButton(pOKButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (nowItemSelectedIndex >= 0){
							dialog.dismiss();
							// pCallIndex is the caller's event index, and the reported value is
							// the original pItemValues entry, not a stripped copy.
							CompleteSelected(pCallIndex, nowItemSelectedIndex, pItemValues[nowItemSelectedIndex]);
						}else{
							IIUtils.ShowMessageLong(BaseContext, "항목을 먼저 선택해 주십시요");
							return;
						};
					}
				});
				
			builder.setNegativeButton(pCancelButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		}
		
		// 선택 만으로 끝나는 경우
		if (pPopupSelectedType == PopupSelectedType.pstCheck){
			builder.setSingleChoiceItems( pItemValues, -1,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					dialog.dismiss();
					CompleteSelected(pCallIndex, item, pItemValues[item]);
				}
			});
		}else{
			builder.setSingleChoiceItems( pItemValues, -1,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					nowItemSelectedIndex = item;
				}
			});
		}
		builder.show();
	};

	
	// 다이얼로그 보여주기(오버로딩)
	public void ShowDialog(final int pCallIndex, final String[] pItemValues, PopupSelectedType pPopupSelectedType) {
		// Uses a default title and OK/Cancel labels.
		this.ShowDialog(pCallIndex, pItemValues, pPopupSelectedType, "선택해 주십시요", "확인", "취소");
	}	
	
	/**
	 * qrCode 읽어들이기
	 * @param pIsQRCodeByCallIndex
	 * Callback할 경우 callIndex를 사용한다. 그렇지 않은 경우에는 Edit에 의해 처리된다.
	 * @param pCallIndex
	 * 
	 * @param pEditText
	 * @param pTitleName
	 * @param pCameraWidth
	 * @param pCameraHeight
	 * @param pRecSpeed
	 * @param pRecOption
	 */
	private void GetQRCode(boolean pIsQRCodeByCallIndex, int pCallIndex, EditText pEditText, String pTitleName, int pCameraWidth, int pCameraHeight, int pRecSpeed, int pRecOption){
		// The title, camera size, speed and option values are handed to IIQRRead as extras; their
		// meaning is decided there.
		Intent intent = new Intent(this, IIQRRead.class);		
		intent.putExtra("TITLE", pTitleName);
		intent.putExtra("CAMERAWIDTH", pCameraWidth);
		intent.putExtra("CAMERAHEIGHT", pCameraHeight);
		intent.putExtra("RECSPEED", pRecSpeed);
		intent.putExtra("RECOPTION", pRecOption);
		// Both branches store the call index, but only callback mode uses it; edit mode keeps the
		// EditText that will receive the text.
		if (pIsQRCodeByCallIndex == true){
			nowQRCodeCallIndex = pCallIndex;
			isQRCodeByCallIndex = true;
			qrCodeTarGetText = null;
		}else{
			nowQRCodeCallIndex = pCallIndex;
			isQRCodeByCallIndex = false;
			qrCodeTarGetText = pEditText;
		}
		startActivityForResult(intent, IIConst.IIQRCODE_REQUEST_CODE);
	}

	/**
	 * QRCode 읽기 Callback의 경우(overload)
	 * @param pCallIndex
	 * @param pTitleName
	 * @param pCameraWidth
	 * @param pCameraHeight
	 * @param pRecSpeed
	 * @param pRecOption
	 */
	public void GetQRCode(int pCallIndex, String pTitleName, int pCameraWidth, int pCameraHeight, int pRecSpeed, int pRecOption){
		// Callback mode: the result arrives through CompleteSelected with pCallIndex as the event
		// index.
		this.GetQRCode(true, pCallIndex, null, pTitleName, pCameraWidth, pCameraHeight, pRecSpeed, pRecOption);
	}

	/**
	 * QRCode 읽기 Edit의 경우(overload)
	 * @param pEditText
	 * @param pTitleName
	 * @param pCameraWidth
	 * @param pCameraHeight
	 * @param pRecSpeed
	 * @param pRecOption
	 */
	public void GetQRCode(EditText pEditText, String pTitleName, int pCameraWidth, int pCameraHeight, int pRecSpeed, int pRecOption){
		// Edit mode: the result text is written straight into pEditText, and the call index is
		// unused, so 0 is passed.
		this.GetQRCode(false, 0, pEditText, pTitleName, pCameraWidth, pCameraHeight, pRecSpeed, pRecOption);
	}
	
	/**
	 * QRCode 읽기 Callback의 경우(overload)
	 * @param pCallIndex
	 */
	public void GetQRCode(int pCallIndex){
		// Passes an empty title and zeros for every camera and recognition setting.
		this.GetQRCode(pCallIndex, "", 0, 0, 0, 0);
	}
	
	/**
	 * QRCode 읽기 Edit의 경우(overload)
	 * @param pEditText
	 */
	public void GetQRCode(EditText pEditText){
		this.GetQRCode(pEditText, "", 0, 0, 0, 0);
	}
	
	/**
	 * SpinnerView에 대해서 Event를 처리할 수 있는 대상 View를 지정한다.
	 * @param pSourceView
	 * 대상 SpinnerView
	 * @param pCheckIndex
	 * Event의 ItempPosition를 Return하기 위한 인덱스 번호
	 */
	public void AddReadEventView(View pSourceView, int pCheckIndex, boolean pAutoInsert, int pOptionValue){
		// Registration only records the view; selection events reach onItemSelected only if the
		// caller also sets this activity as the view's OnItemSelectedListener.
		ReadEventView.add(new ViewIndex(pSourceView, pCheckIndex, pAutoInsert, pOptionValue));
	}	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Event가 발생한 View의 Index값을 찾는다.
		int findIndex = -1;
		// Reference equality is used, so only the exact registered view instance matches;
		// unregistered views are ignored.
		for(int i = 0; i < ReadEventView.size(); i++){
			if (ReadEventView.get(i).SourceView == parent){
				findIndex = i;
				break;
			}
		}
		
		if (findIndex != -1){
			// For example, a view registered with index 5 whose third item "B" is picked gives
			// CompleteSelected(5, 2, "B"); if the item is null, toString throws and the catch
			// reports an empty string instead.
			try	{
				// AdapterView에 대해서 처리한다.
				AdapterView adapterView = (AdapterView) ReadEventView.get(findIndex).SourceView;
				CompleteSelected(ReadEventView.get(findIndex).CheckIndex, position, adapterView.getItemAtPosition(position).toString());
			}catch (Exception e)
			{
				CompleteSelected(ReadEventView.get(findIndex).CheckIndex, position, "");
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) { }

	/**
	 * SpinnerView Event의 Callback Event
	 * @param pEventIndex
	 * @param pSelectedIndex
	 * @param pSelectedValue
	 */
	public void CompleteSelected(int pEventIndex, int pSelectedIndex, String pSelectedValue){
		// Common sink for every result in this class; the event index is the caller's index or a
		// picker session, and the selected index is 0 for picker and QR results.
		return;
	}
	
	//--------------------------- 날자 담당-----------------------------------
	// Dialog Index
	private int __ShowDateIndex = 597010;
	private int __ShowTimeIndex = 597011;

	private boolean __ShowDateAuto = false;    // 현재 DatePicker가 Auto용인지 아닌지를 구별
	private boolean __ShowTimeAuto = false;    // 현재 TimePicker가 Auto용인지 아닌지를 구별
	/**
	 * Session values used as the event index when SetDateFromDialog or SetTimeFromDialog opens a
	 * picker, so the listeners can tell auto requests apart.
	 */
	private int __ShowDateAutoSession = 697310; // 현재 DatePicker가 Auto용인지 아닌지를 구별하기 위한 Session
	private int __ShowTimeAutoSession = 697311; // 현재 TimePicker가 Auto용인찌 아닌지를 구별하기 위한 Session
	/**
	 * Only the date listener reads this flag; time text is always written as HH:mm.
	 */
	private boolean __ShowAutoStringMode = false;   // Auto의 경우 ##########를 ##-##-############ 형식으로 변경할 것인지를 구별한다.
	/**
	 * Reported as the event index by both picker listeners, and compared with the auto sessions to
	 * decide whether to fill a view.
	 */
	private int  nowDialogSessionIndex = 0; // 현재 Dialog가 위에서 Call한 Dialog인지 아닌지 구분하기 위한 Index

    /**
     * Seed values for the next picker; they persist between calls, so a non-system request reuses
     * the last seeded values after range checks, and the month is 0-based as in Calendar.
     */
    private int temp_Year;
    private int temp_Month;
    private int temp_Day;
    private int temp_Hour;
    private int temp_Minute;
    private int temp_Sec;
    
    private EditText __AutoSetEdit = null;
    private TextView __AutoSetText = null;
    private boolean  __AutoSetIsEdit = false;

    // 날자 수신루틴
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Builds yyyyMMdd, adding 1 to the 0-based month: year Y, monthOfYear 2 and
                // dayOfMonth 5 give Y + "03" + "05".
                public void onDateSet(DatePicker view, int year, 
                                      int monthOfYear, int dayOfMonth) {
                    /* Save the selected date/time */
                	String DateStr = Integer.toString(year) + 
                			IIUtils.StrPaddingLeft(Integer.toString(monthOfYear+1), 2, '0') + 
                			IIUtils.StrPaddingLeft(Integer.toString(dayOfMonth), 2, '0');
                	
                	// The target view is filled only for an auto request whose session is still
                	// current; CompleteSelected is called in every case with the session as the
                	// event index and 0 as the selected index.
                	if ((__ShowDateAuto == true) && (nowDialogSessionIndex == __ShowDateAutoSession)){
                        /* Set the text to the right EditText */
                    	if (__ShowAutoStringMode)
                    		if (__AutoSetIsEdit) __AutoSetEdit.setText(IIUtils.StrToDateString(DateStr));
                    			else			 __AutoSetText.setText(IIUtils.StrToDateString(DateStr));
                    	else
                    		if (__AutoSetIsEdit) __AutoSetEdit.setText(DateStr);
                    			else			 __AutoSetText.setText(DateStr);
                	}
                    CompleteSelected(nowDialogSessionIndex, 0, DateStr);
                }
            };
    
    // 시간 수신루틴
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                // Result text is 24-hour HH:mm even though the dialog is built with is24HourView
                // false; hour 9 and minute 5 give "09:05".
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    /* Save the selected date/time */
                	String TimeStr = 
                			IIUtils.StrPaddingLeft(Integer.toString(hourOfDay), 2, '0') + ":" +
		                    IIUtils.StrPaddingLeft(Integer.toString(minute), 2, '0');
                	
                	// Uses the same auto and session test as the date listener, with no
                	// string-mode variant.
                	if ((__ShowTimeAuto == true) && (nowDialogSessionIndex == __ShowTimeAutoSession)){
	                    /* Set the text to the right EditText */
                    	if (__AutoSetIsEdit) __AutoSetEdit.setText(TimeStr);
                    		else			 __AutoSetText.setText(TimeStr);
                	}
                    CompleteSelected(nowDialogSessionIndex, 0, TimeStr);
                }
            };	
    
    // 현재 시간을 Auto로 뿌려주기
    public void SetDateFromDialog(EditText pEditText, boolean pStringMode){
    	// Stores the target and mode first, because the listener reads them only when the date is
    	// set; true for the system date starts the picker at today.
    	__AutoSetIsEdit = true;
    	__AutoSetEdit = pEditText;
    	this.nowDialogSessionIndex = __ShowDateAutoSession;
    	__ShowAutoStringMode = pStringMode;
    	
    	ShowDateDialog(__ShowDateAutoSession, true, true); 
    }
    
    /**
     * Same as the EditText version, except the date is written into a TextView.
     */
    public void SetDateFromDialog(TextView pTextView, boolean pStringMode){
    	__AutoSetIsEdit = false;
    	__AutoSetText = pTextView;
    	this.nowDialogSessionIndex = __ShowDateAutoSession;
    	__ShowAutoStringMode = pStringMode;
    	
    	ShowDateDialog(__ShowDateAutoSession, true, true); 
    }

    /**
     * pStringMode is stored, but the time listener never reads it.
     */
    public void SetTimeFromDialog(EditText pEditText, boolean pStringMode){
    	__AutoSetIsEdit = true;
    	__AutoSetEdit = pEditText;
    	this.nowDialogSessionIndex = __ShowTimeAutoSession;
    	__ShowAutoStringMode = pStringMode;
    	
    	ShowTimeDialog(__ShowTimeAutoSession, true, true);
    }

    public void SetTimeFromDialog(TextView pTextView, boolean pStringMode){
    	__AutoSetIsEdit = false;
    	__AutoSetText = pTextView;
    	this.nowDialogSessionIndex = __ShowTimeAutoSession;
    	__ShowAutoStringMode = pStringMode;
    	
    	ShowTimeDialog(__ShowTimeAutoSession, true, true);
    }
    
    // 날자 Dialog 보여주기
    public void ShowDateDialog(int pDialogSessionIndex, boolean pIsSysTemDateTime){
    	// Non-auto request: the caller's index becomes the event index, and no view is filled.
    	this.ShowDateDialog(pDialogSessionIndex, pIsSysTemDateTime, false);
    }
    
    public void ShowTimeDialog(int pDialogSessionIndex, boolean pIsSysTemDateTime){
    	this.ShowTimeDialog(pDialogSessionIndex, pIsSysTemDateTime, false);
    }
    
    /**
     * Both auto flags are set together, so opening either picker resets the other picker's auto
     * state as well.
     */
    private void ShowDateDialog(int pDialogSessionIndex, boolean pIsSysTemDateTime, boolean pIsAuto){
    	// 오토 우선일 경우에는 Only Automatic Show Date or Time
    	__ShowDateAuto = pIsAuto;
    	__ShowTimeAuto = pIsAuto; 
    	
        /* Get the current date */
        final Calendar cal = Calendar.getInstance();

        // When pIsSysTemDateTime is false, the previous seeds are kept; on first use they are all
        // 0.
        if (pIsSysTemDateTime) {
            temp_Year = cal.get(Calendar.YEAR);
            temp_Month = cal.get(Calendar.MONTH);
            temp_Day = cal.get(Calendar.DAY_OF_MONTH);
        	
        }
        
        // Clamps bad seeds to today: an initial 0 year or 0 day is replaced, but a 0 month is
        // valid and stays as January.
        if ((temp_Year < 100) || (temp_Year > 10000)) temp_Year = cal.get(Calendar.YEAR);
        if ((temp_Month < 0) || (temp_Month > 11)) temp_Month = cal.get(Calendar.MONTH);
        if ((temp_Day < 1) || (temp_Day > 31)) temp_Day = cal.get(Calendar.DAY_OF_MONTH);
        
    	// Dialog Event 처리시 기준이 되는 Index
        this.nowDialogSessionIndex = pDialogSessionIndex;
        
        // removeDialog discards the activity's cached dialog so that onCreateDialog runs again
        // with the current seeds instead of reusing old ones.
        removeDialog(__ShowDateIndex);
        showDialog(__ShowDateIndex);
    	
    }
    
    private void ShowTimeDialog(int pDialogSessionIndex, boolean pIsSysTemDateTime, boolean pIsAuto){

    	// 오토 우선일 경우에는 Only Automatic Show Date or Time
    	__ShowDateAuto = pIsAuto;
    	__ShowTimeAuto = pIsAuto; 
    	
        /* Get the current date */
        Date date = new Date(System.currentTimeMillis());
        
        if (pIsSysTemDateTime) {
            temp_Hour = date.getHours();
            temp_Minute = date.getMinutes();
            temp_Sec = date.getSeconds();
        }
        
        // The hour check accepts 0 to 24, and an initial 0 hour or minute is kept as midnight or
        // zero minutes.
        if ((temp_Hour < 0) || (temp_Hour > 24)) temp_Hour   = date.getHours();
        if ((temp_Minute < 0) || (temp_Minute > 59)) temp_Minute = date.getMinutes();
        if ((temp_Sec < 0) || (temp_Sec > 59)) temp_Sec    = date.getSeconds();
        
    	// Dialog Event 처리시 기준이 되는 Index
        this.nowDialogSessionIndex = pDialogSessionIndex;

        // Removed before showing for the same reason as the date dialog: the picker must be
        // rebuilt with fresh seeds.
        removeDialog(__ShowTimeIndex);
        showDialog(__ShowTimeIndex);
    	
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	
        // Builds the picker from the current seeds; ids other than the two picker ids return null.
        if(id == __ShowDateIndex) {
        	return new DatePickerDialog(this, mDateSetListener, temp_Year, temp_Month, temp_Day);
        }
        if(id == __ShowTimeIndex) {
        	return new TimePickerDialog(this, mTimeSetListener, temp_Hour, temp_Minute, false);
        }
		return null;
        
    }
	
	//----------------------------------------------------------------------
    /**
     * 음성인식 또는 QRCode 결과가 넘어 올때
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK is handled, so a cancelled recognizer or QR reader produces no callback.
    	if (resultCode == RESULT_OK){
    		if (requestCode == IIConst.IIVOICE_RECOGNITION_REQUEST_CODE) {

    			// Populate the wordsList with the String values the recognition engine thought it heard
    			ArrayList<String> matches = data.getStringArrayListExtra(
                          RecognizerIntent.EXTRA_RESULTS);
    			
    			// An empty match list produces no callback and no dialog.
    			if (matches.size() > 0){
	    			
    				// 무조건 오케이사인일 경우
    				if (VoiceSelectType == VoiceSelectedType.vstIgnoreSelected){
						// vstIgnoreSelected accepts the first, best-ranked match without asking.
						final String SelectedString = matches.get(0).replace(" ", "");
						CompleteSelected(NowVoiceIndex, 0, SelectedString);
    				}else if ((VoiceSelectType == VoiceSelectedType.vstAutoCheckAndButton) ||  
    						  (VoiceSelectType == VoiceSelectedType.vstAutoCheckAndCheck)){
    					// With two or more matches, the first two are compared after stripping
    					// spaces; "hello world" and "helloworld" both become "helloworld", so the
    					// first is accepted with no dialog.
    					if (matches.size() == 1){
    						final String SelectedString = matches.get(0).replace(" ", "");
    						CompleteSelected(NowVoiceIndex, 0, SelectedString);
    					}else{
    						// 두개가 같은지 한번 비교한다.
    						final String SelectedString1 = matches.get(0).replace(" ", "");
    						final String SelectedString2 = matches.get(1).replace(" ", "");
    						
    						if (SelectedString1.equals(SelectedString2)){
    							CompleteSelected(NowVoiceIndex, 0, SelectedString1);
    						}else{
    							VoiceSelectedDialog(this, matches);
    						}
    					}
    				}else{
    					// vstButton and vstCheck always ask, even when there is a single match.
    					VoiceSelectedDialog(this, matches);
    				}
    			}
            } else if (requestCode == IIConst.IIQRCODE_REQUEST_CODE) {
            	// The QR text is read from the "QRCODE_RESULT" preferences under "text",
            	// defaulting to "", rather than from the returned Intent.
            	SharedPreferences settings = getSharedPreferences("QRCODE_RESULT", MODE_PRIVATE);
            	final String text = settings.getString("text", "");
            	
            	if (isQRCodeByCallIndex == true){
            		CompleteSelected(this.nowQRCodeCallIndex, 0, text);
            	}else{
            		// In edit mode with no target EditText, the result is dropped.
            		if (qrCodeTarGetText == null)
            		{
            			return;
            		}
            		else
            		{
            			qrCodeTarGetText.setText(text);
            		}
            	}
            }
    	}
    }    
}
