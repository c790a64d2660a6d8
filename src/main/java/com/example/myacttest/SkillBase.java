/*
 * Subclasses fill skillFd, advance in upDate each tick, and set isOver when done.
 */
package com.example.myacttest;

//技能基类：skillFd为主角播放的帧（放进fd[6]），isOver为技能结束
public abstract class SkillBase {
	int[] skillFd;
	boolean isOver;

	public abstract void upDate();
}
