/*
 * Runs a service that starts a worker thread in onCreate. The thread waits on mBinder's monitor
 * until 15 seconds have passed, then stops the service. Clients that bind get mBinder, which
 * passes every transaction to the default Binder handling.
 */
package iien.framework;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class test2 extends Service {
    public test2() { }

    @Override
    public void onCreate() {        
        new Thread(null, mTask, "test2").start();        
    }
    
    Runnable mTask = new Runnable() {
	    public void run() {
	        // Wait for 15 seconds, then stop the service
	        long endTime = System.currentTimeMillis() + 15 * 1000;
	        // The loop waits again for the time left, because wait can return before the deadline.
	        while (System.currentTimeMillis() < endTime) {
                synchronized (mBinder) {
                    try {
                        mBinder.wait(endTime - System.currentTimeMillis());
                    } catch (Exception e) {
                    }
                }
            }
	        
            test2.this.stopSelf();  
        }
    };
  
    /**
     * Returns the binder that clients bind to.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Each client gets the same binder object.
        return mBinder;
    }

    @Override
    public void onDestroy() { }
    
    /**
     * This is the object that receives interactions from clients.
     */
    private final IBinder mBinder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply,
                int flags) throws RemoteException {
            return super.onTransact(code, data, reply, flags);
        }
    };
  
}
