/*
 * Drives OtherFaceBookActivity under Robolectric from its launcher entry through the dialog its
 * Send button opens. The web choice opens the Facebook site. The default choice picks a picture
 * from the media store, shows it in DisplayPictureUriActivity and hands it on to FaceBookActivity.
 * Static helpers launch screens, click Send, answer dialogs and hand a finished child's result
 * back to its parent, and OtherFaceBookActivity2Test reuses the first three. Started intents queue
 * on the shadow, so each one must be read with getNextStartedActivityForResult in the order it was
 * started.
 */
package com.dev.ufoobserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Native graphics makes the PNG compression and the image decoding real, so the 3 by 2 drawable
 * size checks in pickAndShow can pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherFaceBookActivityTest 
{
	/** Starts a screen as the launcher does, through its MAIN/LAUNCHER entry in the manifest. */
	static <T extends Activity> T launch(Class<T> screen)
	{
		// Asks the package manager for every launcher activity in this package, so a screen
		// without a MAIN/LAUNCHER entry fails here instead of starting.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dev.ufoobserver");
		for(ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0))
		{
			if(info.activityInfo.name.equals(screen.getName()))
			{
				// The screen is built with the same resolved intent the launcher would send,
				// carrying no extras.
				return Robolectric.buildActivity(screen, main.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
			}
		}
		throw new AssertionError(screen.getName() + " is not a launcher activity");
	}
	
	static AlertDialog clickSend(Activity activity)
	{
		activity.findViewById(R.id.btnSend).performClick();
		// Works only if Send shows an AlertDialog; the shadow keeps the latest one shown.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}
	
	static void answer(AlertDialog dialog, int intButton)
	{
		dialog.getButton(intButton).performClick();
		// Click handlers may post work; idling runs it so started activities and finish calls are
		// visible to the asserts.
		ShadowLooper.idleMainLooper();
	}
	
	@Test
	public void internetChoiceAsksThenOpensTheWebSite() 
	{
		OtherFaceBookActivity activity = launch(OtherFaceBookActivity.class);
		TextView txtSelection = activity.findViewById(R.id.txtSelection);
		assertEquals("UFOObserver FaceBook", txtSelection.getText().toString());
		// The default selection has its own label and text color, and picking a radio button
		// replaces both.
		assertEquals(0xff6699ff, txtSelection.getCurrentTextColor());
		
		activity.findViewById(R.id.radio_email).performClick();
		assertEquals("Internet FaceBook", txtSelection.getText().toString());
		assertEquals(0xffff9900, txtSelection.getCurrentTextColor());
		
		AlertDialog dialog = clickSend(activity);
		assertEquals("View Internet FaceBook Web Site?", shadowOf(dialog).getMessage().toString());
		answer(dialog, AlertDialog.BUTTON_NEGATIVE);
		ShadowActivity shadow = shadowOf(activity);
		// A negative answer starts nothing, so the queue is empty.
		assertNull(shadow.getNextStartedActivity());
		
		answer(clickSend(activity), AlertDialog.BUTTON_POSITIVE);
		Intent browser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://www.facebook.com"), browser.getData());
	}
	
	@Test
	public void pickedPictureGoesThroughThePictureScreenToFaceBook() 
	{
		OtherFaceBookActivity activity = launch(OtherFaceBookActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		// With the default selection a yes opens the internal image picker under request code 155.
		answer(clickSend(activity), AlertDialog.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(MediaStore.Images.Media.INTERNAL_CONTENT_URI, picker.intent.getData());
		assertEquals(155, picker.requestCode);
		
		String strPicture = insertPicture(activity).toString();
		// Album on the picture screen brings the picker back; Select goes on to FaceBookActivity.
		DisplayPictureUriActivity picture = pickAndShow(shadow, picker.intent, strPicture);
		picture.findViewById(R.id.btnAlbum).performClick();
		Intent album = returnFrom(picture, shadow).intent;
		assertEquals(Intent.ACTION_PICK, album.getAction());
		
		picture = pickAndShow(shadow, album, strPicture);
		picture.findViewById(R.id.btnSelect).performClick();
		// Select leads the screen to start FaceBookActivity under request code 111.
		ShadowActivity.IntentForResult faceBook = returnFrom(picture, shadow);
		assertEquals(FaceBookActivity.class.getName(), faceBook.intent.getComponent().getClassName());
		assertEquals(111, faceBook.requestCode);
		// Only the picture is known here, so the activity number is 0 and the file name and
		// position are empty strings.
		assertEquals(0, faceBook.intent.getIntExtra("com.dev.activ.Item0", -1));
		assertEquals("", faceBook.intent.getStringExtra("com.dev.activ.Item1"));
		assertEquals("", faceBook.intent.getStringExtra("com.dev.activ.Item2"));
		assertEquals("", faceBook.intent.getStringExtra("com.dev.activ.Item3"));
		assertEquals(strPicture, faceBook.intent.getStringExtra("com.dev.activ.Item4"));
		// Its Send hands the picked picture to the Facebook app.
		FaceBookActivity post = Robolectric.buildActivity(FaceBookActivity.class, faceBook.intent).setup().get();
		post.findViewById(R.id.btnSend).performClick();
		Intent chooser = shadowOf(post).getNextStartedActivityForResult().intent;
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.facebook.katana", send.getPackage());
		assertEquals(Uri.parse(strPicture), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// With empty name and position, FaceBookActivity drops both clauses, leaving only the
		// activity number.
		assertEquals("UFOObserver sighting, activity 0", send.getStringExtra(Intent.EXTRA_TEXT));
		
		// Exit on the picture screen leaves this screen open; Back closes it.
		picture = pickAndShow(shadow, album, strPicture);
		picture.findViewById(R.id.btnExit).performClick();
		// The Exit code makes the screen start nothing, and it stays open.
		assertNull(returnFrom(picture, shadow));
		assertFalse(activity.isFinishing());
		picture = pickAndShow(shadow, album, strPicture);
		picture.onBackPressed();
		// No button set a result, so Back leaves the Activity default RESULT_CANCELED, which makes
		// the screen finish.
		returnFrom(picture, shadow);
		assertTrue(activity.isFinishing());
	}
	
	private static DisplayPictureUriActivity pickAndShow(ShadowActivity shadow, Intent picker, String strPicture)
	{
		// Delivers the picker's answer with the picture URI as its data, as a real album pick
		// would.
		shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(strPicture)));
		ShadowActivity.IntentForResult display = shadow.getNextStartedActivityForResult();
		// The screen answers by starting the picture screen under request code 156, passing the
		// URI as a string.
		assertEquals(156, display.requestCode);
		assertEquals(strPicture, display.intent.getStringExtra("com.dev.activities.Item0"));
		DisplayPictureUriActivity picture = Robolectric.buildActivity(DisplayPictureUriActivity.class, display.intent).setup().get();
		Drawable drawable = ((ImageView) picture.findViewById(R.id.imgPicture)).getDrawable();
		assertEquals(3, drawable.getIntrinsicWidth());
		// The 3 by 2 size proves the image was decoded from the media store row and not merely set
		// to some drawable.
		assertEquals(2, drawable.getIntrinsicHeight());
		return picture;
	}
	
	/** A 3 by 2 PNG in the media store, as the album picker would return it. */
	private static Uri insertPicture(Activity activity)
	{
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "sighting.png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// Inserting the row yields the content URI that the PNG bytes are then written to.
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
		try (OutputStream out = activity.getContentResolver().openOutputStream(uri))
		{
			// PNG is lossless, so the quality value 100 has no effect.
			Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (IOException e)
		{
			// Turns a write failure into a test failure instead of a checked exception.
			throw new AssertionError(e);
		}
		return uri;
	}
	
	private static ShadowActivity.IntentForResult returnFrom(Activity child, ShadowActivity shadow)
	{
		// The child must already have finished through a button or Back.
		assertTrue(child.isFinishing());
		ShadowActivity childShadow = shadowOf(child);
		// An intent naming the child's class lets the shadow match this result to the request that
		// started the child, then deliver its code and intent to onActivityResult.
		shadow.receiveResult(new Intent(child, child.getClass()), childShadow.getResultCode(), childShadow.getResultIntent());
		// Returns what the parent started in reply, or null if it started nothing.
		return shadow.getNextStartedActivityForResult();
	}
	
	@Test
	public void exitFinishesWith111() 
	{
		OtherFaceBookActivity activity = launch(OtherFaceBookActivity.class);
		activity.findViewById(R.id.btnExit).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(111, shadowOf(activity).getResultCode());
	}
}
