package com.zy.gamapp.business;

import java.util.List;

/** The user's daily tasks: each with whether it is done. */
public class DailyTaskEntity {
    private List<Task> tasks;

    public List<Task> getTasks() { return tasks; }

    public static class Task {
        private String title;
        private boolean done;

        public String getTitle() { return title; }
        public boolean isDone() { return done; }
    }
}
