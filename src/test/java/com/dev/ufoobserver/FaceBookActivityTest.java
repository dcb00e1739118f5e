/*
 * Starts FaceBookActivity under Robolectric with every extra filled in and checks the full post
 * text, then that Exit finishes the screen with result code 111. With these extras no part of the
 * post is dropped, so the expected string shows every clause in order.
 */
package com.dev.ufoobserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceBookActivityTest 
{
	@Test
	public void postTellsTheSightingAndExitFinishesWith111() 
	{
		// The extras use the exact keys and types onCreate reads: an int for Item0 and strings for
		// the rest.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceBookActivity.class)
			.putExtra("com.dev.activ.Item0", 3)
			.putExtra("com.dev.activ.Item1", "sighting.png")
			.putExtra("com.dev.activ.Item2", "51.5")
			.putExtra("com.dev.activ.Item3", "-0.1")
			.putExtra("com.dev.activ.Item4", "content://media/internal/images/media/1");
		FaceBookActivity activity = Robolectric.buildActivity(FaceBookActivity.class, intent).setup().get();
		assertEquals("UFOObserver sighting, activity 3, picture sighting.png, at latitude 51.5 longitude -0.1",
			((TextView) activity.findViewById(R.id.txtPost)).getText().toString());
		
		activity.findViewById(R.id.btnExit).performClick();
		assertTrue(activity.isFinishing());
		// 111 is the code OtherFaceBookActivity.SMSEMAIL_DATA sets on Exit.
		assertEquals(111, shadowOf(activity).getResultCode());
	}
}
