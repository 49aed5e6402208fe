package com.xm.linke.face;

/**
 * Stand-in for the camera SDK's face feature (one face found in a frame). The stand-in cameras
 * find no faces, so none is ever made.
 */
public class FaceFeature {
}
