/*
 * Backs a list of media routes. Callers fill the public routes list, and each row shows the
 * route's name. A row reuses the view handed back by the list and keeps a holder in that view's
 * tag, so the title view is looked up only once per inflated view.
 */
package ui.list;

import app.player.PlayerLayouts;
import app.player.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

public final class RouteAdapter extends BaseAdapter {
   /**
    * Elements are cast to MediaRouter.RouteInfo when read, so only those can be stored here.
    */
   public List routes;


   public RouteAdapter() {
      this.routes = new ArrayList();
   }

   @Override
   public final int getCount() {
      return this.routes.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.routes.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // The id is the hash of the route's string form, so two routes with equal strings share an
      // id.
      return (long)((MediaRouter.RouteInfo)this.routes.get(position)).toString().hashCode();
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      RouteHolder holder;
      if (convertView == null) {
         convertView = LayoutInflater.from(parent.getContext()).inflate(PlayerLayouts.routeItem, parent, false);
         RouteHolder created = new RouteHolder(convertView);
         convertView.setTag(created);
         holder = created;
      } else {
         holder = (RouteAdapter.RouteHolder)convertView.getTag();
      }

      MediaRouter.RouteInfo route = (MediaRouter.RouteInfo)this.getItem(position);
      holder.title.setText(route.getName());
      return convertView;
   }

   final class RouteHolder {
      TextView title;


      public RouteHolder(View view) {
         this.title = (TextView)view.findViewById(ViewIds.routeName);
      }
   }
}
