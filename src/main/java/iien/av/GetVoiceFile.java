/*
 * Shows a full-screen folder browser, built in code, and returns the file the user confirms.
 * onCreate builds the views, initListView links the list to the shared fileList, setMainFolder
 * chooses the start folder, and setListView refills the list for a folder. onItemClick either
 * moves to another folder through setListView or asks the user to confirm a file. On confirmation
 * it stores nowFolder under "VOICEFOLDER" and finishes with RESULT_OK, putting the folder and file
 * name in the "path" and "file" extras.
 */
package iien.av;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GetVoiceFile extends Activity implements AdapterView.OnItemClickListener {		
	private ListView lvFiles;   // 파일목록
	private ArrayList<String> fileList;   // 파일리스트
	private TextView tvFolder;   //현재폴더명
	/**
	 * Folder currently shown; only setListView changes it, after a successful listing, and both
	 * parent navigation and the returned result read it.
	 */
	private String nowFolder = "";
	/**
	 * Trimmed text of the last clicked row; folder rows keep their angle brackets here.
	 */
	private String nowFile = "";
	/**
	 * Name of the SharedPreferences file; when null or empty, no start folder is loaded and none
	 * is saved.
	 */
	private String preferencesName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
        // The launching intent must carry extras, because getExtras() is used directly; a missing
        // "appPreferences" key leaves this null, which later checks treat like empty.
        preferencesName = getIntent().getExtras().getString("appPreferences");

        // Window features must be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    	
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //자동으로 생성되는 레이아웃 변수
        LinearLayout layAuto = new LinearLayout(this);
        layAuto.setBackgroundColor(Color.BLACK);
        LayoutParams paramAuto;
        paramAuto = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        layAuto.setLayoutParams(paramAuto);
        // 여백
        layAuto.setPadding(10, 10, 10, 10);
        layAuto.setOrientation(LinearLayout.VERTICAL);
        setContentView(layAuto);

        //폴더
    	paramAuto = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	tvFolder = new TextView(this);
    	tvFolder.setLayoutParams(paramAuto);
    	tvFolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    	tvFolder.setText("");
    	tvFolder.setTextColor(Color.YELLOW);
    	tvFolder.setBackgroundColor(Color.BLACK);
    	layAuto.addView(tvFolder);    
    	
        //파일 목록이 표시되는 리스트뷰    	
    	paramAuto = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    	lvFiles = new ListView(this);
    	lvFiles.setLayoutParams(paramAuto);
    	lvFiles.setBackgroundColor(Color.BLACK);
    	layAuto.addView(lvFiles);    	
        
        // Must run before setListView, which clears and fills the fileList created here.
        initListView();
    	nowFolder = setMainFolder();		
        setListView(nowFolder);        
	}
	
	/**
	 * Creates fileList, backs a first adapter with it and makes this activity the row click
	 * handler.
	 */
	private void initListView() {
		fileList = new ArrayList<String>();
		// 어댑터를 만들어서 리스트뷰와 연결
		ArrayAdapter<String> m_Adapter = 
		    		new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fileList);
		lvFiles.setAdapter(m_Adapter);
		lvFiles.setOnItemClickListener(this);
	}
	
	/**
	 * Returns the saved folder if it is still an existing directory, otherwise the first existing
	 * entry in a fixed fallback chain ending at "/". For example, if the saved folder was deleted
	 * and "/sdcard/sounds" is missing but "/sdcard" exists, the result is "/sdcard".
	 */
	private String setMainFolder() {
		String mainFolder = "";

		// 이전에 선택했던 폴더가 존재하면 가져옴
		if(preferencesName != null && !preferencesName.equals("")) {
			SharedPreferences appPreferences;
			appPreferences = getSharedPreferences(preferencesName, Activity.MODE_PRIVATE);
			mainFolder = appPreferences.getString("VOICEFOLDER", "");
	        if(isFolder(mainFolder))
	        	return mainFolder;
		}
		
		if(isFolder("/sdcard/sounds"))
			mainFolder = "/sdcard/sounds";
		else if(isFolder("/sdcard"))
			mainFolder = "/sdcard";
		else if(isFolder("/storage/sounds"))
			mainFolder = "/storage/sounds";
		else if(isFolder("/storage"))
			mainFolder = "/storage";
		else
			mainFolder = "/";
		
		return mainFolder;
	}
	
	private boolean isFolder(String path) {
        File chkFd = new File(path);    	
    	if(!chkFd.exists())
    		return false;
    	return chkFd.isDirectory();
	}
	
	/**
	 * Returns without changing anything when the path is not a directory or listFiles() gives
	 * null, so the previous folder and list stay on screen.
	 */
	private void setListView(String folder) {		
        File chkFd = new File(folder);    	
        if(!chkFd.isDirectory())
        	return;
    	File[] dirFiles = chkFd.listFiles();
    	if(dirFiles == null)
    		return;
    	
    	// 폴더명
    	nowFolder = folder;    	
    	tvFolder.setText(nowFolder);    	
        // 리스트 내용 채우기
    	fileList.clear();
    	// The "<..>" parent entry is left out only at the root.
    	if(!nowFolder.equals("/"))
    		fileList.add("<..>");
    	ArrayList<String> tempFile = new ArrayList<String>();
    	ArrayList<String> tempFolder = new ArrayList<String>();
    	for(int i=0; i<dirFiles.length; i++) {
    		// '.' 으로 시작하는 파일은 표시하지 않음
    		if(dirFiles[i].getName().substring(0, 1).equals("."))
    			continue;
    		// Folder names are wrapped in angle brackets so that onItemClick can tell them from
    		// files with the "<.*>" pattern.
    		if(dirFiles[i].isDirectory())
    			tempFolder.add("<" + dirFiles[i].getName() + ">");
    		else
    			tempFile.add(dirFiles[i].getName());
    	}
    	// 이름순서로 정렬
    	Collections.sort(tempFile);
    	Collections.sort(tempFolder);
    	// 폴더와 파일순서로 추가
    	fileList.addAll(tempFolder);
    	fileList.addAll(tempFile);

    	// 어댑터를 만들어서 리스트뷰와 연결
    	ArrayAdapter<String> m_Adapter = 
    		new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fileList);
    	// A new adapter is set on each refill so the list shows the new contents.
    	lvFiles.setAdapter(m_Adapter);        
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		nowFile = lvFiles.getItemAtPosition(position).toString().trim();
		
		String newFolder = "";
		if(nowFile.matches("<.*>")) {
			// 폴더를 선택한 경우
			String chkFolder = nowFile.substring(1, nowFile.length()-1);			
			if(chkFolder.equals("..")) {
				// 상위폴더로 이동한 경우 (최상위는 "/")
				int idx = nowFolder.lastIndexOf("/");
				newFolder = idx > 0 ? nowFolder.substring(0, idx) : "/";
			} else
				newFolder = nowFolder + "/" + chkFolder;
			// setListView rejects paths that cannot be listed, so a bad target leaves the current
			// folder in place.
			setListView(newFolder);			
		} else {		
			// 파일을 선택한 경우
			AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);			
			// Only the positive button closes the activity; cancelling keeps browsing in the same
			// folder.
			alert_confirm
			.setTitle("파일 선택 확인")
			.setMessage(nowFile + " 파일을 선택하시겠습니까?")
			.setCancelable(true)
			.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Any exception while saving is ignored, so the result is still returned.
					try {
						// 선택한 폴더를 저장
						if(preferencesName != null && !preferencesName.equals("")) {
							SharedPreferences appPreferences;
							SharedPreferences.Editor editor;					
							appPreferences = getSharedPreferences(preferencesName, Activity.MODE_PRIVATE);
							editor = appPreferences.edit();
							// The folder is stored, not the file, so the next visit opens in this
							// folder.
							editor.putString("VOICEFOLDER", nowFolder);
							editor.commit();
						}
					} catch(Exception ex) { }
						
					Intent data = new Intent();
					// Folder and file name are returned separately; the caller joins them.
					data.putExtra("path", nowFolder);
					data.putExtra("file", nowFile);
					// 확인 버튼 눌렀을 때 데이터 보낼 수 있음
					setResult(RESULT_OK, data);						
					finish();
				} // end of onClick
			}) // end of setPositiveButton
			.setNegativeButton("취소", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
				}
			});
			
			AlertDialog alert = alert_confirm.create();
			alert.show();
		}
	} // end of onItemclick
	
} //end of GetVoiceFile
