/*
 * Builds two BranchObjects, the second through the copy constructor from the first, and passes
 * each one's halves to scene.a. It then poses them by index for the reverse or normal layout.
 * detach passes every half to scene.a and empties the list.
 */
package com.valdenor.tapleavesfree.scene;

import android.content.Context;

import com.a.a.an;
import com.a.a.bi;

import java.util.Vector;

public class TreeBranchScene extends Scene {
	protected Vector branches = new Vector();

	public TreeBranchScene() {
		super();
		
		setName("tree_branch_scene");
	}
	
	public void buildBranches(Context context, bi scene, boolean reverse) {
		BranchObject branch = new BranchObject(context);
		scene.a(branch.getBranches());
		branches.add(branch);
		
		// The copy constructor reads the first branch's halves, so the first must already be
		// built.
		branch = new BranchObject(branch);
		scene.a(branch.getBranches());
		branches.add(branch);
		
		poseBranches(reverse);
	}
	
	@Override
	public void detach(Vector sceneEffects, bi scene, ObjectPool pool) {
		for(BranchObject iter : (Vector<BranchObject>) branches) {
			an arr[] = iter.getBranches();
			scene.a(arr[0]);
			scene.a(arr[1]);
		}
		
		clearScene();
	}
	
	public void setBranchesEnabled(boolean status) {
		for(BranchObject iter : (Vector<BranchObject>) branches) {
			iter.setBranchEnabled(status);
		}
	}
	
	@Override
	public void clearScene() {
		branches.clear();
	}
	
	/**
	 * This needs at least two entries, which buildBranches provides; after clearScene, get(0)
	 * throws IndexOutOfBoundsException. The cast to an holds because BranchObject extends an.
	 */
	public void poseBranches(boolean rev) {
		if(rev) {
			an trunk = (an)branches.get(0);
			trunk.v();
			trunk.b();
			trunk.c((float)Math.toRadians(180));
			trunk.b((float)Math.toRadians(10));
			trunk.a(-35f, -40f, 50f);
			
			trunk = (an)branches.get(1);
			trunk.v();
			trunk.b();
			trunk.c((float)Math.toRadians(20));
			trunk.a(40f, 60f, 50f);
		} else {
			an trunk = (an)branches.get(0);
			trunk.v();
			trunk.b();
			trunk.c((float)Math.toRadians(-70));
			trunk.a(-30f, -10f, 50f);
			
			trunk = (an)branches.get(1);
			trunk.v();
			trunk.b();
			trunk.c((float)Math.toRadians(70));
			
			// In the normal layout only the second branch receives this extra 45-degree value
			// through a(float).
			trunk.a((float)Math.toRadians(45));
			
			trunk.a(50f, 55f, 60f);
		}
	}
}
