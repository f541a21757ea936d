package app.serverlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A server-list row view inflated from its layout. unbind() releases what bind() subscribed.
 */
public abstract class ServerRowHolder extends RecyclerView.ViewHolder {
   public ServerRowHolder(ViewGroup parent, int layoutId) {
      super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
   }

   public abstract void unbind();

   public interface RowCallback {
      void onRowClick(View view, int position, ServerRow row);
   }
}
