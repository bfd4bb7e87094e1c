// Stand-in for CameraX's texture view preview: only the members this project calls.
package unnamed;

/** Owns the texture view holder whose surface is released when the request ends. */
public class HolderOwner {
    public TextureViewHolder holder;
}
