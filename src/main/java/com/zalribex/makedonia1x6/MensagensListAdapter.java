/*
 * Turns a list of Mensagem into list rows, using a text-only layout or an image layout picked from
 * tamanho, or from itenstabela when tamanho is 21. getView works in two passes with the same
 * branch conditions. The first pass inflates the layout and fills a ViewHolder, and the second
 * writes the data into whichever holder fields the first pass set. An image row shows a local file
 * from the app's files directory, named from codigo2 plus the extension found in texto, when that
 * file exists. Otherwise, if MensagemHttp.temConexao reports a connection, the static Picasso
 * instance downloads the image from the server path built from texto.
 */
package com.zalribex.makedonia1x6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Cria cada itens da lista
 */
public class MensagensListAdapter extends ArrayAdapter<Mensagem> {

    /**
     * Each adapter builds its own builder from getContext(), but only the adapter that first loads
     * an image turns its builder into the shared pic. Later adapters reuse that instance, and
     * their builders are never built. The listener logs the failing URI and the exception for
     * every failed load.
     */
    Picasso.Builder builder = new Picasso.Builder(getContext())
            .listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                    e.printStackTrace();
                    Log.e("Picasso Error", uri.toString() + " exception: " + e.toString());
                }
            });

    // One loader, with its threads and memory cache, for every row of every list
    static Picasso pic;

    /**
     * The resource id is 0 because getView inflates its own layouts and never uses the
     * ArrayAdapter default row.
     */
    public MensagensListAdapter(Context context, List<Mensagem> objects) {
        super(context, 0, objects);
    }

    /**
     * Builds each row from scratch and never reuses convertView, because one list mixes two
     * layouts. For tamanho 6 or 7 it is an image row; any other value gives a text-only row. For
     * tamanho 21 the same choice is made from itenstabela instead.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        Mensagem mensagem = getItem(position);

        // The holder exists only for this call. A text row sets txtTexto and leaves imgCapa null,
        // and an image row does the opposite.
        ViewHolder holder = new ViewHolder();
        if (mensagem.getTamanho() != 21) {

            if ((mensagem.getTamanho() != 6) && (mensagem.getTamanho() != 7)) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_mensagem_list, null);
                holder.txtTitulo = (TextView) convertView.findViewById(R.id.txtTitulo);
                holder.txtData = (TextView) convertView.findViewById(R.id.txtAno);
                holder.txtTexto = (TextView) convertView.findViewById(R.id.txtAutores);

            } else if ((mensagem.getTamanho() == 6) || (mensagem.getTamanho() == 7)) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_mensagem_list_img, null);
                holder.txtTitulo = (TextView) convertView.findViewById(R.id.txtTitulo);
                holder.txtData = (TextView) convertView.findViewById(R.id.txtAno);
                holder.imgCapa = (ImageView) convertView.findViewById(R.id.imgCapa);
            }

        }

        else {
            Log.i("xx", "xx");
            Log.i("else", "tam = 21");
            Log.i("xx", "xx");
            // For tamanho 21, itenstabela chooses the layout. For example, itenstabela 1 or 5
            // gives the text row and 6 or 7 gives the image row.
            if ((mensagem.getItenstabela() != 6) && (mensagem.getItenstabela() != 7)) {
                Log.i("xx", "xx");
                Log.i("itenstab", "= 1 ou = 5");
                Log.i("xx", "xx");
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_mensagem_list, null);

                holder.txtTitulo = (TextView) convertView.findViewById(R.id.txtTitulo);
                holder.txtData = (TextView) convertView.findViewById(R.id.txtAno);
                holder.txtTexto = (TextView) convertView.findViewById(R.id.txtAutores); // txtAutores está atuando como texto em item_mensagem_list

            } else if ((mensagem.getItenstabela() == 6) || (mensagem.getItenstabela() == 7)) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_mensagem_list_img, null);
                holder.txtTitulo = (TextView) convertView.findViewById(R.id.txtTitulo);
                holder.txtData = (TextView) convertView.findViewById(R.id.txtAno);
                holder.imgCapa = (ImageView) convertView.findViewById(R.id.imgCapa);
            }
        }
        convertView.setTag(holder);


        // Repeats the first pass's conditions exactly, so each holder field used below was set for
        // this layout. If the two passes differ, a null view is dereferenced.
        if (mensagem.getTamanho() != 21) {

            if ((mensagem.getTamanho() != 6) && (mensagem.getTamanho() != 7)) {
                holder.txtTitulo.setText(mensagem.getTitulo());
                holder.txtTexto.setText(mensagem.getTexto());
                holder.txtData.setText(mensagem.getData());
            }

            else if ((mensagem.getTamanho() == 6) || (mensagem.getTamanho() == 7)) {
                holder.txtTitulo.setText(mensagem.getTitulo());
                holder.txtData.setText(mensagem.getData());
                // codigo2 is the file stem and texto supplies the extension. For example, codigo2
                // 42 with texto "foto.jpg" looks for files/42.jpg.
                String cod2 = String.valueOf(mensagem.getCodigo2());

                // The application context supplies the files directory and the resources for both
                // the local lookup and the download placeholder.
                Context ctx = ApplicationContextProvider.getContext();
                // Extensão do arquivo a partir do nome no texto
                // split takes a regex, so the dot is escaped. Only the part after the first
                // dot is kept: "foto.jpg" gives "jpg" and the file "<cod2>.jpg", but "a.b.png"
                // gives "b". A texto with no dot has no index 1.
                String[] sts = mensagem.getTexto().split("\\.");
                String pegandoext = sts[1];

                File file2 = new File(ctx.getFilesDir(), cod2 + "." + pegandoext);
                Drawable myDrawable = ctx.getResources().getDrawable(R.drawable.download);
                // With no local file and no connection, no image is set, and the freshly inflated
                // row shows whatever its layout defines.
                if (!file2.exists()) {
                    if (MensagemHttp.temConexao(ctx)) {

                        // The download drawable shows first, then Picasso replaces it with its
                        // downloading placeholder, the fetched image, or downerror if the load
                        // fails.
                        holder.imgCapa.setImageDrawable(myDrawable);
                        // Built from the builder on the first load, so it carries the logging listener.
                        if (pic == null) pic = builder.build();
                        // The URL uses the whole texto, for example ".../includes/foto.jpg". The
                        // load fills only the ImageView and does not write file2.
                        pic.load("http://www.app-server.example/includes/" + mensagem.getTexto())
                                .placeholder(R.drawable.downloading)
                                .error(R.drawable.downerror)
                                .into(holder.imgCapa);
                    }
                } else {
                    // The local file is decoded on the calling thread at full size, each time the
                    // row is built.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    holder.imgCapa.setImageBitmap(myBitmap);

                }
            }

        }

        else {
            // Same display steps as above for tamanho 21, keyed on itenstabela, with the same
            // local-file lookup and download.
            if ((mensagem.getItenstabela() != 6) && (mensagem.getItenstabela() != 7)) {
                holder.txtTitulo.setText(mensagem.getTitulo());
                holder.txtTexto.setText(mensagem.getTexto());
                holder.txtData.setText(mensagem.getData());
            } else if ((mensagem.getItenstabela() == 6) || (mensagem.getItenstabela() == 7)) {
                holder.txtTitulo.setText(mensagem.getTitulo());
                holder.txtData.setText(mensagem.getData());
                String cod2 = String.valueOf(mensagem.getCodigo2());

                Context ctx = ApplicationContextProvider.getContext();
                // Extensão do arquivo a partir do nome no texto
                String[] sts = mensagem.getTexto().split("\\.");
                String pegandoext = sts[1];

                File file2 = new File(ctx.getFilesDir(), cod2 + "." + pegandoext);
                Drawable myDrawable = ctx.getResources().getDrawable(R.drawable.download);
                if (!file2.exists()) {
                    if (MensagemHttp.temConexao(ctx)) {

                        holder.imgCapa.setImageDrawable(myDrawable);
                        if (pic == null) pic = builder.build();
                        pic.load("http://www.app-server.example/includes/" + mensagem.getTexto())
                                .placeholder(R.drawable.downloading)
                                .error(R.drawable.downerror)
                                .into(holder.imgCapa);
                    }
                } else {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    holder.imgCapa.setImageBitmap(myBitmap);

                }

            }
        }
        return convertView;
    }


    /**
     * Holds the views that the second pass of getView fills in.
     */
    static class ViewHolder {
        TextView txtTitulo;
        TextView txtTexto;
        TextView txtData;
        ImageView imgCapa;
    }
}
