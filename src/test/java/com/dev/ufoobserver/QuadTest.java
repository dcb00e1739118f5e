/*
 * Checks that quads draw two triangles by recording the GL10 calls made by draw. A dynamic proxy
 * keeps the vertex array and the mode and count given to glDrawElements and ignores every other
 * call.
 */
package com.dev.ufoobserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

public class QuadTest 
{
	private float[] corners;
	private int intMode;
	private int intCount;
	
	/** A GL10 that keeps the vertex array and what glDrawElements draws. */
	private GL10 recordingGl()
	{
		// Every GL10 method lands in this handler and returns null, so only glVertexPointer and
		// glDrawElements leave a trace.
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) ->
			{
				if(method.getName().equals("glVertexPointer"))
				{
					// args[3] is the pointer argument; reading a duplicate leaves the quad's own
					// buffer position unchanged.
					FloatBuffer vertices = ((FloatBuffer) args[3]).duplicate();
					corners = new float[vertices.remaining()];
					vertices.get(corners);
				}
				else if(method.getName().equals("glDrawElements"))
				{
					intMode = (Integer) args[0];
					intCount = (Integer) args[1];
				}
				return null;
			});
	}
	
	private void assertQuad(float w, float h)
	{
		assertEquals(GL10.GL_TRIANGLES, intMode);
		assertEquals(6, intCount);
		// Six indices over four corners make two triangles; the corners run (-w,-h), (-w,h),
		// (w,h), (w,-h) with z 0, so the quad spans 2w by 2h.
		assertArrayEquals(new float[] {-w, -h, 0, -w, h, 0, w, h, 0, w, -h, 0}, corners, 0f);
	}
	
	@Test
	public void drawsTwoTrianglesOverTheirCorners() 
	{
		// QBarracksQuad has no size arguments and draws corners at plus or minus 5 and 3, while
		// QRadarCircleBack(2, 1) takes its half sizes from its arguments.
		new QBarracksQuad().draw(recordingGl());
		assertQuad(5, 3);
		new QRadarCircleBack(2, 1).draw(recordingGl());
		assertQuad(2, 1);
	}
}
