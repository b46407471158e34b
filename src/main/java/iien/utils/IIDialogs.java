/*
 * Shows a progress dialog that has no progress bar and can't be cancelled, runs the listener's
 * StartFunction on a new background thread, then posts message 0 to a Handler that dismisses the
 * dialog and calls FinishFunction with the same call type. The listener and call type are shared
 * fields, so a listener must be set through setIIENRun or the five-argument Start before the
 * four-argument Start runs.
 */
package iien.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class IIDialogs {
	
	public interface OnIIENStartEnd {
		void StartFunction(int listenPosition);
		void FinishFunction(int listenPosition);
	}
	
	public interface OnDateFromToClick {
		void DateSelectClick(String fromDate,String toDate);
	}
	
	private int inernalCallType = 0;
	private OnIIENStartEnd internalOnIIENStartEnd;

	public void setIIENRun(OnIIENStartEnd internalOnIIENStartEnd) {
		this.internalOnIIENStartEnd = internalOnIIENStartEnd;
	}

	ProgressDialog pd ;
	
    /**
     * Built with no Looper argument, this Handler is bound to the Looper of the thread that
     * constructs this object, so FinishFunction runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            if (msg.what == 0){
                pd.dismiss();
                internalOnIIENStartEnd.FinishFunction(inernalCallType);
            }
        }
    };
    
	public void Start(Context context, int calltype, String title, String message) {
         pd =  ProgressDialog.show(context, title, message, true, false); 
         // Both callbacks read this field, so a second Start before the first finishes changes the
         // value the first one reports.
         inernalCallType = calltype;
         
		new Thread(new Runnable() {
	        @Override
	        public void run() {
	        	internalOnIIENStartEnd.StartFunction(inernalCallType);
	          handler.sendEmptyMessage(0);
	        }
	      }).start();
	}
	   
	public void Start(Context context, int calltype, String title, String message, OnIIENStartEnd onIIENStartEnd) {
		internalOnIIENStartEnd = onIIENStartEnd;
		Start(context, calltype, title, message);
	}
    
    
}
