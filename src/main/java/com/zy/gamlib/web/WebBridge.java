package com.zy.gamlib.web;

/** The JavaScript bridge of a game web view (IMiniGameHostService.createBridge). */
public class WebBridge {
}
