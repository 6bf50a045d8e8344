package com.pelvavik.plugin;

// DownloadController under the name CallbackAdLoader uses.
public class AdLoadService extends DownloadController {
}
