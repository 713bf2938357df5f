package com.sg.velviRel.core.util;

/**
 * The stage's layers, drawn in this order (map at the bottom, top above all).
 */
public enum GLayer {
	map, sprite, ui, top
}
