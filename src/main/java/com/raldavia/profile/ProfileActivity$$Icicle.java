/*
 * Saves and restores ProfileActivity's rate and maxPoints fields in an Android Bundle, under keys
 * that start with BASE_KEY. The activity's Icepick calls reach restoreInstanceState from onCreate
 * and saveInstanceState from onSaveInstanceState.
 */
package com.raldavia.profile;

import android.os.Bundle;

import icepick.StateHelper;

/**
 * Code for ProfileActivity's instance state bundle creation
 * @see com.raldavia.profile.ProfileActivity
 */
public class ProfileActivity$$Icicle implements StateHelper<Bundle>
{
	/**
	 * The prefix keeps these keys apart from other entries in the same bundle.
	 */
	private static final String BASE_KEY = "com.raldavia.profile.ProfileActivity$$Icicle.";
	private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;

	@Override
	public android.os.Bundle restoreInstanceState(Object target_, android.os.Bundle bundle)
	{
		// A null bundle has nothing to restore, so the fields keep their current values.
		if (bundle == null)
			return null;

		final ProfileActivity target = cast(target_);

		target.rate = bundle.getFloat(BASE_KEY + "rate");
		target.maxPoints = bundle.getInt(BASE_KEY + "maxPoints");

		return parent.restoreInstanceState(target, bundle);
	}

	@Override
	public android.os.Bundle saveInstanceState(Object target_, android.os.Bundle bundle)
	{
		final ProfileActivity target = cast(target_);

		// The parent writes first, then this class adds its two fields.
		parent.saveInstanceState(target, bundle);

		bundle.putFloat(BASE_KEY + "rate", target.rate);
		bundle.putInt(BASE_KEY + "maxPoints", target.maxPoints);
		return bundle;
	}

	@SuppressWarnings("unchecked") // Generated target does not have to match target type
	private static <T> T cast(Object target)
	{
		return (T) target;
	}
}
