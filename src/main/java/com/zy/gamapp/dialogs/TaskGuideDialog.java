/*
 * Shows a dialog whose list fills from one network request. onCreateView inflates the layout,
 * makes the close image dismiss the dialog and attaches an anonymous adapter backed by a local
 * list that starts empty. The success callback appends the returned tasks to that same list and
 * rebinds it, so rows appear only after the answer arrives. Each row is a plain padded TextView
 * numbered from one.
 */
package com.zy.gamapp.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.databinding.DialogTaskGuideBinding;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/** The task guide: the user's beginner tasks as 307 gives them (title, done or not), closed by its close image. */
public class TaskGuideDialog extends DialogFragment {
    public static final String TAG = "task_guide";

    /** 307 beginnerTask's answer. */
    public static class BeginnerTasks extends BaseResponse<BeginnerTasks> {
        public List<Task> tasks;

        public static class Task {
            public String title;
            public boolean done;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogTaskGuideBinding binding = DialogTaskGuideBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(v -> dismiss());
        // The adapter and the success callback both capture this one list and it is the only store
        // of rows, so a recreated view starts empty and requests again.
        List<BeginnerTasks.Task> tasks = new ArrayList<>();
        binding.taskRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView line = new TextView(parent.getContext());
                // setPadding takes raw pixels, so this spacing does not scale with screen density.
                line.setPadding(24, 16, 24, 16);
                return new RecyclerView.ViewHolder(line) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Position 0 shows as "1. " plus the title, then the done or not-done marker
                // chosen by task.done.
                BeginnerTasks.Task task = tasks.get(position);
                ((TextView) holder.itemView).setText((position + 1) + ". " + task.title + (task.done ? " 已完成" : " 未完成"));
            }

            @Override
            public int getItemCount() {
                return tasks.size();
            }
        };
        binding.taskRcv.setAdapter(adapter);
        HttpClient.request(this, 307, "beginnerTask", null, BeginnerTasks.class, new HttpCallback<BeginnerTasks>() {
            @Override
            public void onSuccess(BeginnerTasks data) {
                // addAll appends to whatever is already in the list.
                tasks.addAll(data.getResponseBean().tasks);
                // The whole list is rebound because all rows arrive in one batch.
                adapter.notifyDataSetChanged();
            }
        });
        return binding.getRoot();
    }
}
