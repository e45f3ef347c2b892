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

import com.bcm.panliao.R;
import com.zy.gamapp.databinding.DialogTaskGuideBinding;

/** The task guide: the steps of the newcomer tasks, closed by its close image. */
public class TaskGuideDialog extends DialogFragment {
    public static final String TAG = "task_guide";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogTaskGuideBinding binding = DialogTaskGuideBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(v -> dismiss());
        String[] steps = getResources().getStringArray(R.array.home_task_guide_steps);
        binding.taskRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.taskRcv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView line = new TextView(parent.getContext());
                line.setPadding(24, 16, 24, 16);
                return new RecyclerView.ViewHolder(line) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText((position + 1) + ". " + steps[position]);
            }

            @Override
            public int getItemCount() {
                return steps.length;
            }
        });
        return binding.getRoot();
    }
}
