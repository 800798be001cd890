/*
 * Backs the tables menu list: each Mensagem row shows its title and a count badge for its submenu.
 * Views are reused through a ViewHolder kept in the row's tag, and every getView call asks
 * DataBaseHelper for the count keyed on the submenus column.
 */
package com.zalribex.makedonia1x6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class TabelasMenuListAdapter extends ArrayAdapter<Mensagem> {

    public TabelasMenuListAdapter(Context context, List<Mensagem> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Mensagem mensagem = getItem(position);
        ViewHolder holder;

        // Inflation and findViewById run only for new rows. Recycled rows take their holder from
        // the tag, which relies on every row of this adapter having been built here.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_tabelas_menu, null);
            holder = new ViewHolder();
            holder.imgMenuTab = (ImageView) convertView.findViewById(R.id.imgMenuTabelas);
            holder.txtTitMenuTab = (TextView) convertView.findViewById(R.id.txtTitMenuTabelas);
            holder.badge = (TextView) convertView.findViewById(R.id.badgemenus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtTitMenuTab.setText(mensagem.getTitulo());

        DataBaseHelper dataBaseHelper = new DataBaseHelper(getContext());
        // The count is keyed on the submenus column rather than codigo2, so rows sharing a submenu
        // value show the same number.
        int intbadge = dataBaseHelper.verificaBadge("submenus", mensagem.getSubmenus());
        dataBaseHelper.close();

        // Example: a count of 3 shows the badge with the text "3". Zero or below hides it with
        // GONE, so it takes no space.
        if(intbadge > 0) {
            holder.badge.setVisibility(View.VISIBLE);
            String strbadge = Integer.toString(intbadge);
            holder.badge.setText(strbadge);

        } else {
            holder.badge.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView imgMenuTab;
        TextView txtTitMenuTab;
        TextView badge;

    }
}
