/*
 * Builds a flat textured rectangle centred on the origin in the z=0 plane and draws it with OpenGL
 * ES 1.x client arrays and alpha blending. The constructor copies the vertex, index and
 * texture-coordinate arrays into direct buffers once, and draw points GL at those buffers on every
 * call.
 */
package com.dev.ufoobserver;

import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

class QBarracksQuad 
{
	
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	float width = 5.0f;
	float height = 3.0f;
	
	/**
	 * Field initializers run in declaration order, so width and height are already 5 and 3 here.
	 * That gives corners (-5,-3), (-5,3), (5,3) and (5,-3), a 10 by 6 rectangle.
	 */
	private float vertices[] =
	{
		-1.0f*width, -1.0f*height,  0.0f,
		-1.0f*width,  1.0f*height,  0.0f,
		 1.0f*width,  1.0f*height,  0.0f,
		 1.0f*width, -1.0f*height,  0.0f 
    };
    /**
     * Two triangles, 0-1-2 and 0-2-3, share the diagonal from vertex 0 to vertex 2 and cover the
     * rectangle.
     */
    private short indices[] = {0, 1, 2, 0, 2, 3};
    /**
     * One texture pair per vertex in the same order, so corner (-5,-3) samples (0,0) and corner
     * (5,3) samples (1,1).
     */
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
    
    
	public QBarracksQuad() 
	{
		
		options.inScaled = false;
		//Setup vertex-array buffer. Vertices in float. An float has 4 bytes
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4); 
		// GL reads these buffers as raw native memory, so they must be direct and in native byte
		// order. position(0) rewinds each buffer after put so GL starts at its first element.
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
		// Depth testing is switched off and not restored, so the quad draws over earlier geometry,
		// and later draws also run without depth testing.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
		// No texture is bound here. The quad uses whatever texture the caller bound on unit 0
		// beforehand.
		gl.glActiveTexture(gl.GL_TEXTURE0);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer); 
		
		gl.glEnable(GL10.GL_BLEND); 
		// Standard alpha blending lets transparent texels show what was drawn behind the quad.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		//Draw the vertices as triangles
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
		GL10.GL_UNSIGNED_SHORT, indexBuffer); 

		//Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
