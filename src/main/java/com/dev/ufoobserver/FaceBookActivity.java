/*
 * Builds a one-line sighting post from the five extras it is started with, shows it, and on Send
 * hands the picture URI and the post text to the Facebook app through a chooser. The Facebook app
 * signs in and posts, so this screen learns nothing of the outcome. Exit returns to the caller
 * with a fixed result code.
 */
package com.dev.ufoobserver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Posts the chosen picture with its sighting details to Facebook. The Facebook app, reached by an
 * ACTION_SEND intent, is the one that signs in and posts.
 */
public class FaceBookActivity extends Activity 
{
	private static final String APP_TAG = "UFOObserver";
	private static final String FILE_TAG = " FaceBookActivity() ";
	
	/**
	 * Numbered in the post text; it stays 0 when there are no extras or the key is absent.
	 */
	public int SELACTIVITY = 0;
	private String strShortFileName = "";
	String strLatitude = "";
	String strLongitude = "";
	public String strURI = "";
	public String strPost = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook);
		
		Log.d("FaceBookActivity()","FaceBookActivity() onCreate()");
		
		// The keys Item0 to Item4 must match those the calling screen sets; FaceBookActivityTest
		// fills all five.
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			SELACTIVITY = extras.getInt("com.dev.activ.Item0");
			strShortFileName = extras.getString("com.dev.activ.Item1");
			strLatitude = extras.getString("com.dev.activ.Item2");
			strLongitude = extras.getString("com.dev.activ.Item3");
			strURI = extras.getString("com.dev.activ.Item4");
		}
		Log.e(APP_TAG, FILE_TAG + "onCreate()" + " strURI=" + strURI);
		
		// The file name and position are left out while they are empty.
		strPost = "UFOObserver sighting, activity " + SELACTIVITY;
		if(!TextUtils.isEmpty(strShortFileName))
		{
			strPost += ", picture " + strShortFileName;
		}
		// Both parts are needed for the position: with latitude "51.5" but an empty longitude,
		// only "UFOObserver sighting, activity 3, picture sighting.png" remains.
		if(!TextUtils.isEmpty(strLatitude) && !TextUtils.isEmpty(strLongitude))
		{
			strPost += ", at latitude " + strLatitude + " longitude " + strLongitude;
		}
		TextView txtPost = (TextView) findViewById(R.id.txtPost);
		txtPost.setText(strPost);
		
		Button btnSend = (Button) findViewById(R.id.btnSend);
		btnSend.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("image/*");
				// The picture travels as a stream URI, not as bytes, so the receiving app must be
				// able to read that URI.
				sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(strURI));
				sendIntent.putExtra(Intent.EXTRA_TEXT, strPost);
				// Pinning the package limits the chooser to the Facebook app's own send targets.
				sendIntent.setPackage("com.facebook.katana");
				startActivity(Intent.createChooser(sendIntent, "Share: "));
				// The toast appears as soon as the chooser is started, before anything is posted.
				Toast.makeText(FaceBookActivity.this, "Preparing FaceBook Post",Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				// SMSEMAIL_DATA, as the screens' own Exit, keeps the caller open.
				setResult(OtherFaceBookActivity.SMSEMAIL_DATA, new Intent());
				// FaceBookActivityTest checks this code is 111.
				finish();
			}
		});
	}
}
