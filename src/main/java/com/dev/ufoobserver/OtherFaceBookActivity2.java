/*
 * Screen that asks whether to go on to the app's own Facebook flow or to open the Facebook
 * website, then hands control back to its caller or on to other activities. onCreate reads the
 * caller's activity index and wires two radio buttons. The buttons keep intSelSendIndex and
 * strMessage in step, and the Send button's confirmation dialog reads both when it is clicked.
 * Depending on the choice, Yes either finishes with a result code for the caller, starts the
 * browser for a result, or shares strURI through a chooser. onActivityResult then drives a picture
 * flow: pick an image, show it in DisplayPictureUriActivity, and pass it with the stored extras to
 * FaceBookActivity.
 */
package com.dev.ufoobserver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.Collator;
import java.util.Locale;

public class OtherFaceBookActivity2 extends Activity 
{

	public static final int DEBUG_ON = 0;	// 1 = ON,  0 = OFF;
	
	/**
	 * Codes used both as request codes for startActivityForResult and as result codes for
	 * setResult. The caller of this screen receives GRID_ACTIVITY (122) or SMSEMAIL_DATA (111).
	 */
	public static final int SAVE_DATA 			= 101;
	public static final int EDIT_DATA 			= 102;
	public static final int GETPICTURE_NAME 	= 103;
	public static final int UTIL_DATA 			= 104;
	public static final int DELETE_VIEWDATA 	= 105;
	public static final int EDITCONF_DATA 		= 106;
	public static final int EDITSETTINGS_DATA 	= 107;
	public static final int ADD_DATA 			= 108;
	public static final int EXPORT_DATA 		= 109;
	public static final int SMSEMAIL_DATA 		= 111;
	public static final int EDIT_DATA_MSG 		= 131;
	public static final int TAKE_PICTURE 		= 132;
	public static final int EDIT_DATA_MAPTAG 	= 133;
	public static final int WEBFACEBOOK_ACTIVITY = 150;
	
	private static final int SEARCH_ACTIVITY = 151;
	private static final int OTHERFACEBOOK_ACTIVITY = 152;
	private static final int OTHERTWITTER_ACTIVITY = 153;
	
	/**
	 * These values double as result codes that child activities send back, and onActivityResult
	 * switches on them.
	 */
	protected static final int DISPLAY_URI_ALBUM = 155;
	protected static final int DISPLAY_URI_PICTURE = 156;
	protected static final int SELECTED_URI_PICTURE = 157;
	protected static final int EXIT_URI_PICTURE = 158;
	
	
	public static final int MAP_ACTIVITY 	= 120;
	public static final int LIST_ACTIVITY 	= 121;
	public static final int GRID_ACTIVITY 	= 122;

	private static final int CAMERA_ACTIVITY 	 			= 123;
	private static final int CAMERAPREVIEW_ACTIVITY 		= 124;	
	private static final int RUNWEB_ACTIVITY 	 			= 125;
	
	public static final String FOLDERPREF = "UFOObserver";
	
	public static final String[] ACTIVITYS_PIC_ID = {"1","2","3","4","5","6","7"};
	
	
	public int NUM_HEADER_COLUMNS = 22;
	public String HEADER[] = new String[NUM_HEADER_COLUMNS];
	
	public int NUM_CONFIG_RECORDS = 7;
	public int NUM_CONFIG_ATTRIBUTES = 16;
	
	public String CONFIGAttributes[][] = new String[NUM_CONFIG_RECORDS][NUM_CONFIG_ATTRIBUTES];
	
	private String strFoldername = "";
	private String strShortFileName = "";
	public int SELACTIVITY = 0;
	
	public final Collator usCollator = Collator.getInstance(Locale.US);
	
	private static final int SEND_FACEBOOK 		= 0;
	private static final int SEND_EMAIL 		= 1;
	private static final int SEND_SMS 			= 2;
	/**
	 * Indexed by the SEND_* constants, so SEND_FACEBOOK (0) shows the first label and SEND_EMAIL
	 * (1) the second. Those constants must stay valid indexes into this array.
	 */
	public static final String[] SEND_SELECTION_ARRAY = {"UFOObserver FaceBook","Internet FaceBook","Other Selected"};
	
	private static final String APP_TAG = "UFOObserver";
	
	private static final String FILE_TAG = " OtherFaceBookActivity2() ";
	private int intSelSendIndex = 0;
	
	public enum FileType { CSV, XML }
	public FileType enFileSelected = FileType.CSV;
	
	 public static final String strFACEBOOK = "UFOObserver FaceBook?"; 
	 public static final String strEMAIL = "View Internet FaceBook Web Site?";
	 public static final String strSMS = "Send Other?";
	 /**
	  * Prompt for the Send dialog. It is reassigned together with intSelSendIndex, so the question
	  * always matches the branch that Yes will take.
	  */
	 public String strMessage = strFACEBOOK;
	 public static final String ACTIVITYS_ARCHIVE_TABLE[] = 
	 {"activity1Arch","activity2Arch","activity3Arch","activity4Arch","activity5Arch","activity6Arch","activity7Arch"};	
	 
	 public static final String ACTIVITYS_CURR_TABLE[] = 
	 {"activity1Curr","activity2Curr","activity3Curr","activity4Curr","activity5Curr","activity6Curr","activity7Curr"};

	 
	 private String strActivityDBTableName = "";
	 
	 public String strURI = "";
	 public String strURL = "";
	 
	 public int NUM_ACTIVITY_RECORDS = 200;
		
	 public int NUM_ACTIVITY_ATTRIBUTES = 21;
	 
	 public String[] ACTIVITYS = new String[NUM_ACTIVITY_RECORDS];
	 
	 public String ACTIVITYAttributes[][] = new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVITY_ATTRIBUTES];

	 /**
	  * Width is 21+1+3+2 = 27 columns for each of the 2 rows.
	  */
	 public String ACTIVITYCURRAttributes[][] = 
			     new String[2][NUM_ACTIVITY_ATTRIBUTES+1+3+2];
	 
	 public int intNumROws = 0;
	 private DbAdapter mDbHelper = null;
	
	 TextView txtSelection;
	 
     int intLat=0;
	 int intLon=0;
	 
	 String strLat = "";
	 String strLat1 = "";
	 String strLat2 = "";
	 String strLon = "";
	 String strLon1 = "";
	 String strLon2 = "";
	 
	 String strLatitude = "";
	 String strLongitude = "";
	 
	 
	 // Called when the activity is first created. 
    @Override
    public void onCreate(Bundle savedInstanceState)  
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherfacebook);
        
        Log.d("OtherFaceBookActivity2()","OtherFaceBookActivity2() onCreate()");
        
        Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			// Bundle.getInt returns 0 when the key is absent. The value is forwarded unchanged to
			// FaceBookActivity as Item0.
			SELACTIVITY = extras.getInt("com.dev.activ.Item0");
		}
		
         // The starting selection must agree with radio_facebook being checked further down.
         intSelSendIndex = SEND_FACEBOOK;
         
        
         
         txtSelection = (TextView) findViewById(R.id.txtSelection);
         txtSelection.setTextColor(Color.rgb(0x66, 0x99, 0xFF));
         txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);
         strMessage = strFACEBOOK;
         
        usCollator.setStrength(Collator.PRIMARY);
         
         RadioButton radio_facebook = (RadioButton) findViewById (R.id.radio_facebook);
         radio_facebook.setOnClickListener(new RadioButton.OnClickListener()
        	{
					public void onClick(View v) 
					{
						intSelSendIndex = SEND_FACEBOOK;
						strMessage = strFACEBOOK;
			            txtSelection.setTextColor(Color.rgb(0x66, 0x99, 0xFF));
			            txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);	
					}
	    	});
        // Selects the website branch. The orange text colour sets it apart from the blue used for
        // the first option.
        RadioButton radio_email = (RadioButton) findViewById(R.id.radio_email);
        radio_email.setOnClickListener(new RadioButton.OnClickListener() 
        {
			public void onClick(View v) 
			{ 
				intSelSendIndex = SEND_EMAIL;
				strMessage = strEMAIL;
	            txtSelection.setTextColor(0xFFFF9900);
	            txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);
			}	
        });
        
        // setChecked does not call the OnClickListener, which is why intSelSendIndex and
        // strMessage were already set by hand above.
        radio_facebook.setChecked(true);
        
        Button btnSend = (Button) findViewById(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() 
        {
		 	  public void onClick(View view) 
		 	  {
		 		  // strMessage is read when the button is pressed, so the dialog shows the prompt
		 		  // of the most recent radio choice. "No" only closes the dialog and leaves the
		 		  // selection unchanged.
		 		  new AlertDialog.Builder(OtherFaceBookActivity2.this).setTitle("Question")
				  .setMessage(strMessage)
				  .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
				  {
						public void onClick(DialogInterface dialog,int whichButton) 
						{
							if(intSelSendIndex == SEND_FACEBOOK)   //  UFOObserver 
							{
								Log.e(APP_TAG, FILE_TAG + "onActivityResult()" + " intSelSendIndex=" + intSelSendIndex);				
			                	Intent mIntent = new Intent();
		    					// GRID_ACTIVITY is passed as the result code instead of RESULT_OK,
		    					// so the caller has to test for 122 to recognise this choice.
		    					setResult(GRID_ACTIVITY,mIntent);
								finish();
							}
							else if(intSelSendIndex == SEND_EMAIL)   // Internet FaceBook
							{      
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com"));
								// The browser is started for a result with request code 0. When it
								// returns with RESULT_CANCELED, onActivityResult reaches that case
								// and this screen finishes.
								startActivityForResult(intent,SEND_FACEBOOK);           	        
		            	        intSelSendIndex = SEND_EMAIL;
		            	        Toast.makeText(OtherFaceBookActivity2.this, "Preparing Facebook Website",Toast.LENGTH_SHORT).show();     
							}
							else   // other     
					        	{
					        		// Any index other than 0 or 1 shares the URI held in strURI
					        		// with whatever app the user picks from the chooser, using the
					        		// wildcard MIME type.
					        		Intent sendIntent = new Intent(Intent.ACTION_SEND);
			            	        sendIntent.putExtra("sms_body", "Here I am (blue dot)."); 
			            	        sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse(strURI));
			            	        sendIntent.setType("*/*");
			                  	    startActivity(Intent.createChooser(sendIntent, "Share: ")); 
			            	        intSelSendIndex = SEND_SMS;
			            	        Toast.makeText(OtherFaceBookActivity2.this, "Preparing Other List",Toast.LENGTH_SHORT).show();     
							}  
			            }
		  		}).setNegativeButton("No", new DialogInterface.OnClickListener()
				{
		                public void onClick(DialogInterface dialog, int whichButton)
		                {
		                }
				}).show();  
			} 
    	});
        
        Button btnExit = (Button) findViewById(R.id.btnExit);
		 btnExit.setOnClickListener(new View.OnClickListener() 
		 {
            public void onClick(View view) 
            {
            	Intent mIntent = new Intent();
				// Exit reports SMSEMAIL_DATA (111) to the caller with an empty Intent.
				setResult(SMSEMAIL_DATA,mIntent);
				finish();	
	        }	
        });
    }
    
    /**
     * Only the first test looks at requestCode. Every other return is dispatched by resultCode
     * alone, so whichever child sends back DISPLAY_URI_ALBUM or SELECTED_URI_PICTURE moves the
     * flow on. Any RESULT_CANCELED, including backing out of the image picker, finishes this
     * screen.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
    {
    	super.onActivityResult(requestCode, resultCode, intent);
		Uri selectedImage;
		
		Log.e(APP_TAG, FILE_TAG + "onActivityResult()" + " requestCode=" + requestCode + "  resultCode=" + resultCode);
	
		// This branch is the image picker returning successfully. The picked content URI arrives
		// as the Intent's data.
		if(requestCode == DISPLAY_URI_ALBUM && resultCode == Activity.RESULT_OK)  
		{


			
			selectedImage = intent.getData();
			// The URI is kept as text so that a later SELECTED_URI_PICTURE result can forward it
			// to FaceBookActivity.
			strURI = String.valueOf(selectedImage);
			Intent displayIntent = new Intent(OtherFaceBookActivity2.this, DisplayPictureUriActivity.class);
			displayIntent.putExtra("com.dev.activities.Item0",strURI);
			// DisplayPictureUriActivity reports back through the switch below using its result
			// code, for example SELECTED_URI_PICTURE to continue.
			startActivityForResult(displayIntent, DISPLAY_URI_PICTURE); 
		
		}
		else
		{
			switch (resultCode) 
			{
			    case RESULT_CANCELED:
			    {
			      finish();
			      break;
			    }
			    case DISPLAY_URI_ALBUM:
			    {
			    	Log.e(APP_TAG, FILE_TAG + "onActivityResult()" + " requestCode=" + requestCode + "  resultCode=DISPLAY_URI_ALBUM");  
			    	// Opens a picker over images in internal storage. Its reply comes back under
			    	// request code DISPLAY_URI_ALBUM and reaches the first branch when it
			    	// succeeds.
			    	Intent intentAlbum = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);		        
					startActivityForResult(intentAlbum, DISPLAY_URI_ALBUM);
					break;	
			    }
			    case SELECTED_URI_PICTURE:
			    {
			    
			    	// Bundles the caller's activity index, file name, coordinates and the picked
			    	// image URI as Item0 to Item4.
			    	Intent faceBookIntent = new Intent(this, FaceBookActivity.class);
					
					faceBookIntent.putExtra("com.dev.activ.Item0",SELACTIVITY);
					faceBookIntent.putExtra("com.dev.activ.Item1",strShortFileName);
						    	
				    faceBookIntent.putExtra("com.dev.activ.Item2",strLatitude);
					faceBookIntent.putExtra("com.dev.activ.Item3",strLongitude);
					
					faceBookIntent.putExtra("com.dev.activ.Item4", strURI);
					
					Log.e(APP_TAG, FILE_TAG + "onActivityResult()" + " strURI=" + strURI);
					
				    // FaceBookActivity replies under request code SMSEMAIL_DATA, but only its
				    // result code decides what happens next.
				    startActivityForResult(faceBookIntent,SMSEMAIL_DATA);
			    	
			    	break;	
			    }
			    
			}						
		}	
    }
    /**
     * The lifecycle overrides only log and hold no state of their own.
     */
    @Override
	public void onStart() 
	{
		super.onStart();
		Log.d("OtherFaceBookActivity2()","OtherFaceBookActivity2() onStart()");
		
	}
	// Called when Activity visibility goes away
	public void onStop() 
	{
		super.onStop();
		Log.d("OtherFaceBookActivity2()","OtherFaceBookActivity2() OnStop()");
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		Log.d("OtherFaceBookActivity2()","OtherFaceBookActivity2() OnPause()");
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		Log.d("OtherFaceBookActivity2()","OtherFaceBookActivity2() OnResume()");
	}
}
