/*
 * Static obstacle drawn from the block bitmap at (100, 100) that ignores collisions.
 */
package com.pelsario;

import com.elreria.Collidable;
import com.elreria.Element;
import com.elreria.Resources;

public class Block extends Element 
{
	public Block()
	{
		super(Resources.getBitmap(R.drawable.block));
		x = 100;
		y = 100;
	}

	@Override
	public void onCollideWith(Collidable _collidable) {
	}
}
