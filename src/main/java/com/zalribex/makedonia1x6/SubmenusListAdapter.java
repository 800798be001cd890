/*
 * Renders each Mensagem as a row with its title and a badge that a database lookup shows or hides.
 * Rows are inflated once and reused through a ViewHolder stored in the view's tag, while the badge
 * check runs on every getView call.
 */
package com.zalribex.makedonia1x6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SubmenusListAdapter extends ArrayAdapter<Mensagem> {

    public SubmenusListAdapter(Context context, List<Mensagem> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Mensagem mensagem = getItem(position);
        ViewHolder holder;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are cached. A recycled row supplies the cached holder instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_tabelas_titulos_semdata, null);
            holder = new ViewHolder();
            holder.txtTitMenuTab = (TextView) convertView.findViewById(R.id.txtTitTabelas);
            holder.badge = (TextView) convertView.findViewById(R.id.badgesubmenus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtTitMenuTab.setText(mensagem.getTitulo());

        // A helper is opened and closed for each row. The badge shows when verificaBadge returns
        // more than zero for this message's codigo2, and its text is not changed here.
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getContext());
        int intbadge = dataBaseHelper.verificaBadge("codigo2", mensagem.getCodigo2());
        dataBaseHelper.close();

        if(intbadge > 0) {
            holder.badge.setVisibility(View.VISIBLE);

        } else {
            holder.badge.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtTitMenuTab;
        TextView badge;

    }
}
