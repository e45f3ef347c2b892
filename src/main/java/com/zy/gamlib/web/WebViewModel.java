package com.zy.gamlib.web;

/** The state of a game web view, handed to IMiniGameHostService.createBridge. */
public class WebViewModel {
}
