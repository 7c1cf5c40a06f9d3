/*
 * Keeps a scene's animations in effects and its world nodes in leaves; detach takes these effects
 * out of the caller's list, passes each leaf to world.a, then empties both vectors through
 * clearScene.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.a.a.bi;

import java.util.Vector;

public class BaseLeafScene extends Scene
{
  protected Vector effects 	= new Vector();
  protected Vector leaves= new Vector();
  
  public BaseLeafScene()
  {
    super.setName("leaf_scene");
  }

  @Override
  public void detach(Vector effects, bi world, ObjectPool lightPool)
  {
    // Uses this.effects, not the parameter of the same name, so only this scene's animations leave
    // the caller's list; clearScene must come after this and the loop.
    effects.removeAll(this.effects);
 
    an leaf;
    
    for(int i = 0; i < this.leaves.size(); i++)
    {
      leaf = (an)leaves.get(i);
      
      world.a(leaf);
    }
    
    clearScene();
  }

  @Override
  public void clearScene()
  {
    effects.clear();
    leaves.clear();
  }

public Vector getEffects() {
	return effects;
}
}
