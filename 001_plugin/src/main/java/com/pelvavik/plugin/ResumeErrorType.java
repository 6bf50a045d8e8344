package com.pelvavik.plugin;

/**
 * Why a stored download cannot be resumed. The engine starts every run from byte 0, so no cause
 * is raised yet.
 */
public enum ResumeErrorType {
}
