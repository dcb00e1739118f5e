/*
 * Shows the picture whose URI string arrives in the "com.dev.activities.Item0" extra and turns
 * three buttons into ways back to the calling screen. Each button finishes this screen with its
 * own result code, and the caller acts on that code alone because the returned Intent is always
 * empty.
 */
package com.dev.ufoobserver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Shows the picture picked from the album. Select, Album and Exit answer the calling screen with
 * the result codes its onActivityResult switches on.
 */
public class DisplayPictureUriActivity extends Activity 
{
	private static final String APP_TAG = "UFOObserver";
	private static final String FILE_TAG = " DisplayPictureUriActivity() ";
	
	public String strURI = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displaypictureuri);
		
		Log.d("DisplayPictureUriActivity()","DisplayPictureUriActivity() onCreate()");
		
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			// The key must match the one the caller puts the picked URI under;
			// OtherFaceBookActivityTest checks that the same string arrives here.
			strURI = extras.getString("com.dev.activities.Item0");
		}
		Log.e(APP_TAG, FILE_TAG + "onCreate()" + " strURI=" + strURI);
		
		ImageView imgPicture = (ImageView) findViewById(R.id.imgPicture);
		// The image view loads the picture straight from the URI, so a 3 by 2 PNG in the media
		// store shows with those intrinsic sizes.
		imgPicture.setImageURI(Uri.parse(strURI));
		
		setResultButton(R.id.btnSelect, OtherFaceBookActivity.SELECTED_URI_PICTURE);
		setResultButton(R.id.btnAlbum, OtherFaceBookActivity.DISPLAY_URI_ALBUM);
		setResultButton(R.id.btnExit, OtherFaceBookActivity.EXIT_URI_PICTURE);
	}
	
	/**
	 * intResultCode is final so the anonymous listener can capture it; each click sets that code
	 * and closes the screen.
	 */
	private void setResultButton(int intButtonId, final int intResultCode)
	{
		Button btnResult = (Button) findViewById(intButtonId);
		btnResult.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				setResult(intResultCode, new Intent());
				finish();
			}
		});
	}
}
