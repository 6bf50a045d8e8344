package com.pelvavik.plugin;

// Where a click's outcome is noted: dataSource.openFlag is 1 once the click opened the installed app.
public class DataSourceHolder {
    public final ClickOutcome dataSource = new ClickOutcome();
}
