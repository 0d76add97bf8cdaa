/*
 * A CodeObject with integer position and size (x, y, width, height) and a getter for its
 * SystemDiagram.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

public interface GraphElement extends CodeObject {

   int getXpos();
   
   void setXpos(int value);
   
   int getYpos();
   
   void setYpos(int value);
   
   int getWidth();
   
   void setWidth(int value);
   
   int getHeight();
      
   void setHeight(int value);
            
   SystemDiagram getSystemDiagram();

}
