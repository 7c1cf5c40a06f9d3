/*
 * Creates five snowflake nodes and pairs each with a CameraAnimation given the reverse flag and a
 * sway value. Both are tracked so that setColor can reach every flake and detach can remove them.
 */
package com.valdenor.tapleavesfree.scene;

import android.content.Context;

import com.a.a.an;
import com.a.a.av;
import com.a.a.aw;
import com.a.a.bi;
import com.valdenor.tapleavesfree.animation.CameraAnimation;

import java.util.Vector;

public class SnowScene extends Scene {
  protected Vector snowAnimators;
  protected Vector snowNodes;
  
  public SnowScene() {
    super();
    
    setName("snow_scene");
    
    snowAnimators = new Vector<CameraAnimation>();
    snowNodes = new Vector<an>();
  }
  
  public Vector getSnowAnimators() {
    return snowAnimators;
  }
  
  public void addSnowflakes(Context context, bi scene, boolean reverse) {  
    // Only indices 0 to 4 are read, one per flake: 20, 30, 15, 30, 20.
    float[] sways = new float[] { 20, 30, 15, 30, 20, 30, 20, 40};
    for(int counter = 0; counter < 5; ++counter) {
      an sceneObject = av.a(1, 8);
      sceneObject.a(100);
      sceneObject.a("snowflake");
      sceneObject.e(false);
      sceneObject.a(aw.e);
      sceneObject.c(1);
      
      // The animations go into snowAnimators and are not added to any effects list here.
      // getSnowAnimators returns that live list.
      CameraAnimation snowAnimation = new CameraAnimation(sceneObject);
      snowAnimation.setReverse(reverse);
      snowAnimation.setSway( sways[counter]);
      scene.b(sceneObject);
      snowNodes.add(sceneObject);
      snowAnimators.add(snowAnimation);
    }
  }
  
  public void setColor(aw newColor) {
    for(an currentObject : (Vector<an>) snowNodes) {
      currentObject.a(newColor);
    }
  }
  
  @Override
  public void detach(Vector effects, bi scene, ObjectPool lightPool) {
    effects.removeAll(snowAnimators);
    // Each node is passed to scene.a before clearScene empties the lists this loop reads.
    for(an itNode: (Vector<an>) snowNodes) {
      scene.a(itNode);
    }
    
    clearScene();
  }
  
  @Override
  public void clearScene() {
    snowAnimators.clear();
    snowNodes.clear();
  }
}
