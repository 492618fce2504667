package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.daltarel.freepik.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The users who have (or are getting) access to a shared project folder: avatar, name and e-mail;
 * a row click is reported to {@code onUserClick}.
 */
public final class AccessListAdapter extends ListAdapter<ChipItem, AccessListAdapter.ViewHolder> {
    private final Function1<ChipItem, Unit> onUserClick;

    public AccessListAdapter(@NonNull Function1<ChipItem, Unit> onUserClick) {
        super(new DiffUtil.ItemCallback<ChipItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ChipItem oldItem, @NonNull ChipItem newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull ChipItem oldItem, @NonNull ChipItem newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.onUserClick = onUserClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUserSuggestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChipItem item = getItem(position);
        ItemUserSuggestionBinding binding = holder.binding;
        String name = item.getName();
        // Without a usable name the e-mail stands in for it.
        binding.nameTv.setText(name == null || name.trim().isEmpty() ? item.getEmail() : name);
        binding.emailTv.setText(item.getEmail());
        Glide.with(binding.avatarIv)
                .load(item.getAvatarUrl())
                .placeholder(R.drawable.avatar_placeholder_01)
                .error(R.drawable.avatar_placeholder_01)
                .circleCrop()
                .into(binding.avatarIv);
        binding.getRoot().setOnClickListener(v -> onUserClick.invoke(item));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ItemUserSuggestionBinding binding;

        ViewHolder(ItemUserSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
