/*
 * Draws a textured rectangle centred on the origin in the z=0 plane with OpenGL ES 1.x client
 * arrays and alpha blending. Its size comes from the constructor's half-width and half-height. The
 * constructor builds direct buffers once, and draw binds them on each call.
 */
package com.dev.ufoobserver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

class QRadarCircleBack 
{
    private short indices[] = {0, 1, 2, 0, 2, 3};
    private float uvs[] =
    {
    	0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 1.0f,
        1.0f, 0.0f
    };
    
    private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;
    private FloatBuffer texBuffer;
    
    /**
     * The arguments are half-extents. For example, (2, 1.5) gives corners at x = ±2 and y = ±1.5,
     * a 4 by 3 rectangle.
     */
    public QRadarCircleBack(float fltWidth,float fltHeight) 
	{
    	
		// Corner order matches the texture pairs in uvs, so (-w,-h) samples (0,0) and (w,h)
		// samples (1,1). The array is only needed until it is copied into the buffer.
		float vertices[] = new float[] 
	   		{
	   			-1.0f*fltWidth,  -1.0f*fltHeight,  0.0f,
	   			-1.0f*fltWidth,   1.0f*fltHeight,  0.0f,
	   			 1.0f*fltWidth,   1.0f*fltHeight,  0.0f,
	   			 1.0f*fltWidth,  -1.0f*fltHeight,  0.0f 
	       	};
		
		
		//Setup vertex-array buffer. Vertices in float. An float has 4 bytes
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4); 
		// Direct native-order buffers are what the GL pointer calls read from. position(0) rewinds
		// each buffer after put so drawing starts at the first element.
		vbb.order(ByteOrder.nativeOrder());
	    vertexBuffer = vbb.asFloatBuffer();
	    vertexBuffer.put(vertices);
	    vertexBuffer.position(0);
	    
	 // short has 2 bytes.
	    ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBuffer = ibb.asShortBuffer();
	    indexBuffer.put(indices);
	    indexBuffer.position(0);
	    
	    //Setup texture-array buffer. Texture in float. An float has 4 bytes
	    ByteBuffer tbb = ByteBuffer.allocateDirect(uvs.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    texBuffer = tbb.asFloatBuffer();
	    texBuffer.put(uvs);
	    texBuffer.position(0);
	    
	}
	
	public void draw(GL10 gl) 
	{
		// Depth testing stays off after this call, and the texture-coordinate array, GL_TEXTURE_2D
		// and blending also remain enabled for whatever draws next.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
	    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
		// Sampling uses the texture the caller bound on unit 0 before calling draw.
		gl.glActiveTexture(gl.GL_TEXTURE0);
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer); 
	    
	    gl.glEnable(GL10.GL_BLEND); 
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    
		//Draw the vertices as triangles
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
		GL10.GL_UNSIGNED_SHORT, indexBuffer);
		
		//Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
