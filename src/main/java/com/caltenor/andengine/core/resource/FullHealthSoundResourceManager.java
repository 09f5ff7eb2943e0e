/*
 * Sound helper that behaves exactly like its parent and adds no members.
 */
package com.caltenor.andengine.core.resource;

public class FullHealthSoundResourceManager extends SoundResourceManager {
}
