/*
 * Lets the user choose a sharing route with two radio buttons and confirm it through a Yes/No
 * dialog. The first route opens the device's internal image picker, and the second opens the
 * Facebook website in a viewer. A picked image's URI goes to DisplayPictureUriActivity, and the
 * result code that comes back decides the next step: reopen the picker, close this screen, or pass
 * the URI on to FaceBookActivity. intSelSendIndex and strMessage are set in onCreate and by the
 * radio listeners, then read when the dialog is shown; strURI is filled only in onActivityResult.
 */
package com.dev.ufoobserver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.Collator;
import java.util.Locale;

public class OtherFaceBookActivity extends Activity {

	public final static String FOLDERPREF = "UFOObserver";
	public final static int DEBUG_ON      = 0;
	/**
	 * These indices double as positions in SEND_SELECTION_ARRAY, so 0 shows "UFOObserver FaceBook"
	 * and 1 shows "Internet FaceBook".
	 */
	private final static int SEND_FACEBOOK = 0;
	private final static int SEND_EMAIL    = 1;
	private final static int SEND_SMS      = 2;
	public  static final int DELETE_VIEWDATA = 105;
	public  static final int GETPICTURE_NAME = 103;
	public  static final int EXPORT_DATA  = 109;
	public  static final int SAVE_DATA    = 101;
	public  static final int EDIT_DATA    = 102;
	public  static final int UTIL_DATA    = 104;
	/**
	 * 111 is both the result code this screen returns on exit and the request code used when
	 * FaceBookActivity is launched.
	 */
	public  static final int SMSEMAIL_DATA = 111;
	/**
	 * onActivityResult uses these codes as request codes and also switches on them as result codes
	 * returned by the launched screens.
	 */
	protected static final int DISPLAY_URI_ALBUM    = 155;
	protected static final int DISPLAY_URI_PICTURE  = 156;
	protected static final int SELECTED_URI_PICTURE = 157;
	protected static final int EXIT_URI_PICTURE     = 158;
	private static final String FILE_TAG = " OtherFaceBookActivity() ";
	public int SELACTIVITY;
	TextView txtSelection;
	
	public final static String strSMS   = "Send Other?";
	public final static String strEMAIL = "View Internet FaceBook Web Site?";
	public final static String strFACEBOOK = "UFOObserver FaceBook?";
    private static final String APP_TAG = "UFOObserver";
	public final Collator usCollator = Collator.getInstance(Locale.US);
	private int intSelSendIndex = 0;
	private String strShortFileName = "";
	public enum FileType {
		CSV,
		XML
	}
	public FileType enFileSelected = FileType.CSV;
	public String strMessage = strFACEBOOK;
	private DbAdapter mDbHelper=null;
	private String strActivityDBTableName = "";
	public final static String[] ACTIVITYS_PIC_ID = 
	{"1", "2", "3", "4", "5","6","7"};
	public String strURI = "";
	public String strURL = "";
	
	int intLat=0;
	int intLon=0;
	String strLat="";
	String strLat1="";
	String strLat2="";
	String strLon="";
	String strLon1="";
	String strLon2="";
	
public final static String[] ACTIVITYS_ARCHIVE_TABLE = 
	{"activity1Arch", "activity2Arch", "activity3Arch", "activity4Arch", 
     "activity5Arch", "activity6Arch", "activity7Arch"};
	
	public final static String[] ACTIVITYS_CURR_TABLE = 
	{"activity1Curr", "activity2Curr", "activity3Curr", "activity4Curr", 
     "activity5Curr", "activity6Curr", "activity7Curr"};
	
	public int intNumROws = 0;
	public final static String[] SEND_SELECTION_ARRAY = 
	{"UFOObserver FaceBook", "Internet FaceBook","Other Selected"};
	
	public int NUM_HEADER_COLUMNS = 22;
	public String[] HEADER = new String[NUM_HEADER_COLUMNS];

	public int NUM_ACTIVITY_RECORDS = 200;
	public int NUM_ACTIVITY_ATTRIBUTES = 21;
	public String[] ACTIVITYS = new String[NUM_ACTIVITY_RECORDS]; 
	public String[][] ACTIVITYAttributes = new 
				String[NUM_ACTIVITY_RECORDS][NUM_ACTIVITY_ATTRIBUTES];
	
	public int NUM_CONFIG_RECORDS    = 7;
	public int NUM_CONFIG_ATTRIBUTES = 16;
	public String[][] CONFIGAttributes = new 
				String[NUM_CONFIG_RECORDS][NUM_CONFIG_ATTRIBUTES];
	
	/**
	 * Each of the two rows is 21+1+3+2 = 27 columns wide.
	 */
	public String[][] ACTIVITYCURRAttributes = new 
		String[2][NUM_ACTIVITY_ATTRIBUTES+1+3+2];
		
	String strLatitude = "";
	String strLongitude = "";
	
	private String strFoldername = "";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.otherfacebook);

		Log.d("OtherFaceBookActivity()", "OtherFaceBookActivity() onCreate()");
		
		// With no extras, SELACTIVITY keeps its default of 0, and that value is later forwarded to
		// FaceBookActivity.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			//Extract Bundle extras
			SELACTIVITY = extras.getInt("com.dev.activ.Item0");
			// strURI is still at its initial value here because only an album pick sets it.
			Log.e("OtherFaceBookActivity()", "OtherFaceBookActivity() strURI="+strURI);
		}
		// These defaults must match the radio button checked below, because calling setChecked
		// from code does not fire the OnClickListener.
		intSelSendIndex = SEND_FACEBOOK; 
			
		txtSelection = (TextView) findViewById(R.id.txtSelection);
		txtSelection.setTextColor(0xff6699ff);
		txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);
		strMessage =  strFACEBOOK;
		
		// PRIMARY strength makes the collator treat letters that differ only by case or accent as
		// equal, for example "a" and "A".
		usCollator.setStrength(Collator.PRIMARY);
		RadioButton radio_facebook = (RadioButton) findViewById(R.id.radio_facebook);
		radio_facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intSelSendIndex = SEND_FACEBOOK;
				strMessage =  strFACEBOOK;
				txtSelection.setTextColor(0xff6699ff);
				txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);
			}
		});

		RadioButton radio_email = (RadioButton) findViewById(R.id.radio_email);
		radio_email.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			intSelSendIndex = SEND_EMAIL;
			strMessage = strEMAIL;
			txtSelection.setTextColor(0xffff9900);
			txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);
		 }
		});
		
		// Only the check mark is set here; the selection state already comes from the defaults
		// above.
		radio_facebook.setChecked(true);
		
		Button btnSend = (Button) findViewById(R.id.btnSend);
		btnSend.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View view) {
			 
			// The message is read when the button is clicked, so the dialog asks about whichever
			// radio button was tapped last.
			new AlertDialog.Builder(OtherFaceBookActivity.this)
	    	.setTitle("Question")
	    	.setMessage(strMessage)
	    	.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            if (intSelSendIndex == SEND_FACEBOOK)	
			{
            	Log.e("UFOObserver"," OtherFaceBookActivity() " + 
            			"onActivityResult() intSelSendIndex=" + intSelSendIndex);  	
			    // The picked image comes back to onActivityResult under DISPLAY_URI_ALBUM, which
			    // leads to the preview screen.
			    startActivityForResult(
			    		new Intent(Intent.ACTION_PICK, 
			    		MediaStore.Images.Media.INTERNAL_CONTENT_URI), 
			    		DISPLAY_URI_ALBUM);
         	}
              else if (intSelSendIndex == SEND_EMAIL)	
              {
			 	  String url = "http://www.facebook.com";
			 	  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			 	  // Request code SEND_FACEBOOK (0) is not matched by the album check, so whatever
			 	  // the viewer returns is handled by the switch on result codes.
			 	  startActivityForResult(intent, SEND_FACEBOOK);
			 	  intSelSendIndex = SEND_EMAIL;
		          Toast.makeText(OtherFaceBookActivity.this, "Preparing Facebook Website", 
				          Toast.LENGTH_SHORT).show();
		      }
              else	
            	  {
          		  // Any other index opens a system share chooser for strURI, which holds the last
          		  // picked image URI, if any.
          		  Intent sendIntent = new Intent(Intent.ACTION_SEND);
          		  sendIntent.putExtra("sms_body", "Here I am (blue dot).");
          		  sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(strURI));
          		  sendIntent.setType("*/*");
          		  startActivity(Intent.createChooser(sendIntent, "Share: "));
          		  intSelSendIndex = SEND_SMS;
          		  Toast.makeText(OtherFaceBookActivity.this, "Preparing Other List", 
          				  Toast.LENGTH_SHORT).show();
			}
	    
		}
	    })
	    
	    .setNegativeButton("No", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            /* User clicked Cancel. Do nothing. */
	        }
	    })
	    .show();
   	  }	
	});
		
		
		Button btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View view) {
		Intent mIntent = new Intent();
		// Callers see 111 rather than RESULT_OK as the result code when the user leaves through
		// this button.
		setResult(SMSEMAIL_DATA, mIntent);
		finish();
		}
		});		
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode,resultCode,intent);

		Log.e("UFOObserver"," OtherFaceBookActivity() " + 
				"onActivityResult() requestCode=" + requestCode + "  resultCode=" + resultCode);  
		// Both conditions must hold, so a cancelled pick or a result from another screen goes to
		// the switch instead.
		if (requestCode == DISPLAY_URI_ALBUM && resultCode == RESULT_OK)	
		{
	        Uri selectedImage = intent.getData();
	        strURI = String.valueOf(selectedImage);
		    
	        Intent resultSelIntent = new Intent(OtherFaceBookActivity.this,DisplayPictureUriActivity.class);
					 // The preview screen must read the URI under this key, which differs from the
					 // key used for the selection index.
					 resultSelIntent.putExtra("com.dev.activities.Item0", strURI);
		    
	        startActivityForResult(resultSelIntent,DISPLAY_URI_PICTURE);
		} else {
			
		
		// Branches are chosen by result code, not request code, so the code returned by any
		// launched screen picks the step. For example, a preview returning 157 opens
		// FaceBookActivity, and one returning 155 reopens the album.
		switch(resultCode)
		{
	    	case DISPLAY_URI_ALBUM:
	    		             Log.e("UFOObserver"," OtherFaceBookActivity() " + 
				                 "onActivityResult() requestCode=" + requestCode + "  resultCode=DISPLAY_URI_ALBUM");  
	    		             startActivityForResult(
		                                 new Intent(Intent.ACTION_PICK, 
		                   		         android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI), DISPLAY_URI_ALBUM);
	                         break;
	    
	        // Backing out of the album picker or any other launched activity without a result
	        // returns RESULT_CANCELED, which also closes this screen.
	        case RESULT_CANCELED:
		    	finish();
		    	break;
	        case SELECTED_URI_PICTURE:
		                     // Extras Item0 to Item4 carry, in order, the selection index, the
		                     // short file name, the latitude, the longitude and the picked URI.
		                     Intent resultOKIntent = new Intent(OtherFaceBookActivity.this,FaceBookActivity.class);
		                     resultOKIntent.putExtra("com.dev.activ.Item0", SELACTIVITY);
		                     resultOKIntent.putExtra("com.dev.activ.Item1", strShortFileName);
		                     resultOKIntent.putExtra("com.dev.activ.Item2", strLatitude);
		                     resultOKIntent.putExtra("com.dev.activ.Item3", strLongitude);
		                     resultOKIntent.putExtra("com.dev.activ.Item4", strURI);
		                     Log.e("UFOObserver" , " OtherFaceBookActivity() onActivityResult() strURI="+strURI);
		                     // FaceBookActivity's result also comes back to this method and goes
		                     // through the same switch, so returning RESULT_CANCELED closes this
		                     // screen too.
		                     startActivityForResult(resultOKIntent,SMSEMAIL_DATA);
				    break;
		}
	  }
   }
	

	/**
	 * The lifecycle overrides only call through to the superclass and log the stage, so adding
	 * state handling here would not change the sharing flow.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Log.d("OtherFaceBookActivity()", "OtherFaceBookActivity() onStart()");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("OtherFaceBookActivity()", "OtherFaceBookActivity() OnStop()");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("OtherFaceBookActivity()", "OtherFaceBookActivity() OnPause()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("OtherFaceBookActivity()", "OtherFaceBookActivity() OnResume()");
	}
			
		
}
