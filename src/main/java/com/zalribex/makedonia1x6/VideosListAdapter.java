/*
 * Fills each row of a video list with a Mensagem's title, date and text. New rows are inflated
 * from videos_list and their views are cached in a ViewHolder set as the tag. Recycled rows reuse
 * that holder, so getView only copies the three strings.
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

public class VideosListAdapter extends ArrayAdapter<Mensagem> {

    public VideosListAdapter(Context context, List<Mensagem> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Mensagem mensagem = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.videos_list, null);
            holder = new ViewHolder();
            holder.imgPlayPreg = (ImageView) convertView.findViewById(R.id.imgPlayPreg);
            holder.txtNomePreg = (TextView) convertView.findViewById(R.id.txtNomePreg);
            holder.txtDataPreg = (TextView) convertView.findViewById(R.id.txtDataPreg);
            holder.textViewTxtPreg = (TextView) convertView.findViewById(R.id.textViewTxtPreg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three fields are set on every call, so a recycled row never keeps text from the
        // message it showed before.
        holder.txtNomePreg.setText(mensagem.getTitulo());
        holder.txtDataPreg.setText(mensagem.getData());
        holder.textViewTxtPreg.setText(mensagem.getTexto());

        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs once per inflated row rather than on each bind.
     */
    static class ViewHolder {
        ImageView imgPlayPreg;
        TextView txtNomePreg;
        TextView txtDataPreg; //Referente à data do arquivo
        TextView textViewTxtPreg;


    }
}
