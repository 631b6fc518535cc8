/*
 * Draws text from a bitmap font. The constructor cuts one texture into 96 fixed-size glyph regions
 * covering printable ASCII. Every draw method maps each character to a region by subtracting 32
 * and passes that region to the SpriteBatcher. The drawText overloads lay out one line from left
 * to right at native size, at a size the caller gives, or at the position and size of a
 * DamageText. The DrawPanel variants optionally draw the background region first, then draw five
 * or seven upper-cased lines at fixed screen coordinates.
 */
package nd.nightmareconquest.api.gl;

import nd.nightmareconquest.utils.DamageText;

public class FontPanel {
    public final Texture texture;
    public final int glyphWidth;
    public final int glyphHeight;
    /**
     * Indexed by character code minus 32, so index 0 is the space character and index 95 is
     * character 127.
     */
    public final TextureRegion[] glyphs = new TextureRegion[96];
    /**
     * Drawn by DrawPanel and both DrawPanel2 overloads before their text; DrawPanel3 never draws
     * it.
     */
    public final TextureRegion background;
    
    /**
     * offsetX and offsetY locate the first glyph in texture pixels. The texture must hold 96
     * cells, which is ceil(96 / glyphsPerRow) rows of glyphWidth by glyphHeight each.
     */
    public FontPanel( Texture texture, int offsetX, int offsetY, int glyphsPerRow,
                     int glyphWidth, int glyphHeight, TextureRegion BG ) {
        this.texture = texture;
        this.glyphWidth = glyphWidth;
        this.glyphHeight = glyphHeight;
        int x = offsetX;
        int y = offsetY;
        // 96 glyphs starting at ASCII space, laid out row by row in the texture
        for( int i = 0; i < 96; i++ ) {
            glyphs[i] = new TextureRegion( texture, x, y, glyphWidth, glyphHeight );
            x += glyphWidth;
            // Wraps to the next row once x passes the last column. With offsetX 0, width 8 and 16
            // per row, the wrap happens when x reaches 128, giving six rows of 16.
            if( x == glyphsPerRow * glyphWidth + offsetX ) {
                x = offsetX;
                y += glyphHeight;
            }
        }
        background = BG;
    }
    
    public void drawText( SpriteBatcher batcher, String text, float x, float y ) {
        int len = text.length();
        for( int i = 0; i < len; i++ ) {
            // Maps the character to its glyph index, so 'A' (65) becomes 33.
            int c = text.charAt( i ) - 32;
            // Characters below space or above 127 are skipped without advancing x, so they leave
            // no gap in the drawn text.
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, y, glyphWidth, glyphHeight, glyph );
            x += glyphWidth;
        }
    }
    
    /**
     * Same walk as the native-size overload, but each glyph is stretched to w by h and the pen
     * advances by w instead of glyphWidth.
     */
    public void drawText( SpriteBatcher batcher, String text, float x, float y, float w, float h ) {
        int len = text.length();
        for( int i = 0; i < len; i++ ) {
            int c = text.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, y, w, h, glyph );
            x += w;
        }
    }
    
    public void drawText( SpriteBatcher batcher, DamageText go ) {
        float x = go.position.x;
        // The length of the integer part caps how many characters of the full value's string are
        // drawn. If that string is "12.5", the cap is 2, so only "12" is drawn.
        int len = String.valueOf((int) go.dmg).length();
        for( int i = 0; i < len; i++ ) {
            int c = String.valueOf(go.dmg).charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            // The DamageText's bounds serve as the cell size, and every digit shares its y
            // position.
            batcher.drawSprite( x, go.position.y, go.bounds.width, go.bounds.height, glyph );
            x += go.bounds.width;
        }
    }
    
    public void DrawPanel(SpriteBatcher batcher, String line1, String line2, String line3, String line4, String line5) {
    	// Fills a 480 by 125 strip at the origin. It is submitted before the text so the glyphs
    	// follow it in the batch.
    	batcher.drawSprite( 0, 0, 480, 125, background );
    	// Substitutes a placeholder on the middle line when all five lines are empty. A null line
    	// would throw a NullPointerException here.
    	if(line1.isEmpty() && line2.isEmpty() && line3.isEmpty() && line4.isEmpty() && line5.isEmpty())
    		line3 = "       ClICK ME!!  ";
    	
        float x = 30;
        // Each glyph is drawn 19 wide but the pen advances only 15, so neighbouring glyphs overlap
        // by 4 pixels. The third character starts at 30 + 2 × 15 = 60.
        float plusX = 19;
        float plusX2 = 15;
        int len = line1.length();
        // Upper-casing sends lowercase input to the capital glyphs. It also turns the placeholder
        // into "CLICK ME!!".
        String SS = line1.toUpperCase();
        int i;
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            // The five rows sit at y 88, 70, 49, 32 and 10 from top to bottom, so the gaps between
            // them are uneven.
            batcher.drawSprite( x, 88, plusX, 22, glyph );
            x += plusX2;
        }

        // The pen returns to the left margin for each line, and i is reused by every loop.
        x = 30;
        len = line2.length();
        SS = line2.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 70, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line3.length();
        SS = line3.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 49, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line4.length();
        SS = line4.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 32, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line5.length();
        SS = line5.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 10, plusX, 22, glyph );
            x += plusX2;
        }
    }

    /**
     * A taller five-line layout: smaller glyphs, a background raised to y 110, and rows spaced
     * evenly.
     */
    public void DrawPanel2(SpriteBatcher batcher, String line1, String line2, String line3, String line4, String line5) {
    	// Same all-empty placeholder rule as DrawPanel, checked here before the background is
    	// drawn. A null line throws at this point.
    	if(line1.isEmpty() && line2.isEmpty() && line3.isEmpty() && line4.isEmpty() && line5.isEmpty())
    		line3 = "       ClICK ME!!  ";
    	
    	// The background spans y 110 to 260, enclosing the text rows at 220 down to 128.
    	batcher.drawSprite( 0, 110, 480, 150, background );
    	
        float x = 30;
        // Glyphs are 16 wide with a 13-pixel advance, so neighbours overlap by 3 pixels.
        float plusX = 16;
        float plusX2 = 13;
        int len = line1.length();
        String SS = line1.toUpperCase();
        int i;
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            // Rows step down by 23 while glyphs are 22 tall, which leaves a 1-pixel gap between
            // lines.
            batcher.drawSprite( x, 220, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line2.length();
        SS = line2.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 197, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line3.length();
        SS = line3.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 174, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line4.length();
        SS = line4.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 151, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line5.length();
        SS = line5.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 128, plusX, 22, glyph );
            x += plusX2;
        }
    }

    /**
     * Seven-line overload. It has no placeholder check, so empty lines simply draw nothing, and a
     * null line throws when its length is read.
     */
    public void DrawPanel2(SpriteBatcher batcher, String line1, String line2, String line3, String line4, String line5, String line6, String line7) {
    	// The background spans y 50 to 270, tall enough to enclose rows down to y 83.
    	batcher.drawSprite( 0, 50, 480, 220, background );
    	float x = 30;
    	float plusX = 16;
        float plusX2 = 13;
        int len = line1.length();
        String SS = line1.toUpperCase();
        int i;
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            // The first five rows use the same y values as the five-line DrawPanel2 (220, 197,
            // 174, 151, 128).
            batcher.drawSprite( x, 220, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line2.length();
        SS = line2.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 197, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line3.length();
        SS = line3.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 174, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line4.length();
        SS = line4.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 151, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line5.length();
        SS = line5.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 128, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line6.length();
        SS = line6.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 105, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line7.length();
        SS = line7.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 83, plusX, 22, glyph );
            x += plusX2;
        }
    }
    
    /**
     * Draws only text, with no background. It keeps DrawPanel2's glyph size, spacing and
     * placeholder rule, but every row sits 20 pixels lower, from 200 down to 108.
     */
    public void DrawPanel3(SpriteBatcher batcher, String line1, String line2, String line3, String line4, String line5) {
    	if(line1.isEmpty() && line2.isEmpty() && line3.isEmpty() && line4.isEmpty() && line5.isEmpty())
    		line3 = "       ClICK ME!!  ";
    	
        float x = 30;
        float plusX = 16;
        float plusX2 = 13;
        int len = line1.length();
        String SS = line1.toUpperCase();
        int i;
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            // The top row is at y 200, and each later line steps down 23 pixels.
            batcher.drawSprite( x, 200, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line2.length();
        SS = line2.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 177, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line3.length();
        SS = line3.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 154, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line4.length();
        SS = line4.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            batcher.drawSprite( x, 131, plusX, 22, glyph );
            x += plusX2;
        }

        x = 30;
        len = line5.length();
        SS = line5.toUpperCase();
        
        for( i = 0; i < len; i++ ) {
            int c = SS.charAt( i ) - 32;
            if( c < 0 || c > glyphs.length - 1 )
                continue;
            
            TextureRegion glyph = glyphs[c];
            // The last row is at y 108, so the block spans y 108 to 222 for 22-pixel-tall glyphs.
            batcher.drawSprite( x, 108, plusX, 22, glyph );
            x += plusX2;
        }
    }
    
}
