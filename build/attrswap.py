#!/usr/bin/env python3
"""Swaps the resource type ids 0x01 (attr, where aapt v1 always puts it) and 0x03 of the app's
package in a resource apk and in the generated R.java files, so that the attributes get the
0x7f03xxxx numbers the code reads them by.

usage: attrswap.py <resource apk> <R.java source dir>
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x03


def swap_id(v):
    if v >> 24 == 0x7F:
        t = (v >> 16) & 0xFF
        if t == A:
            return (v & 0xFF00FFFF) | (B << 16)
        if t == B:
            return (v & 0xFF00FFFF) | (A << 16)
    return v


def patch_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def patch_value(buf, off):
    # Res_value: size u16, res0 u8, dataType u8, data u32; references and attributes carry ids
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        patch_u32(buf, off + 4)


def patch_type_chunk(buf, start):
    header_size = struct.unpack_from('<H', buf, start + 2)[0]
    entry_count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(entry_count):
        off = struct.unpack_from('<I', buf, start + header_size + 4 * i)[0]
        if off == 0xFFFFFFFF:
            continue
        e = start + entries_start + off
        size, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:  # a bag: parent, count, then name/value pairs
            patch_u32(buf, e + 8)
            count = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + size
            for _ in range(count):
                patch_u32(buf, m)
                patch_value(buf, m + 4)
                m += 12
        else:
            patch_value(buf, e + size)


def patch_arsc(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:  # package
            type_strings = struct.unpack_from('<I', buf, pos + 268)[0]
            pool = pos + type_strings
            offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
            o = [struct.unpack_from('<I', buf, offsets + 4 * i)[0] for i in (A - 1, B - 1)]
            struct.pack_into('<I', buf, offsets + 4 * (A - 1), o[1])
            struct.pack_into('<I', buf, offsets + 4 * (B - 1), o[0])
            sub = pos + hsize
            while sub < pos + csize:
                stype, shsize, ssize = struct.unpack_from('<HHI', buf, sub)
                if stype in (0x0201, 0x0202):
                    tid = buf[sub + 8]
                    buf[sub + 8] = B if tid == A else A if tid == B else tid
                    if stype == 0x0201:
                        patch_type_chunk(buf, sub)
                sub += ssize
        pos += csize
    return bytes(buf)


def patch_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for off in range(pos + hsize, pos + csize, 4):
                patch_u32(buf, off)
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        pos += csize
    return bytes(buf)


def main(apk, rdir):
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(apk + '.tmp', 'w') as out:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = patch_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = patch_xml(data)
            out.writestr(info, data)
    os.replace(apk + '.tmp', apk)
    pattern = re.compile(r'0x7f0([13])([0-9a-f]{4})')
    for root, _, files in os.walk(rdir):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                with open(path) as f:
                    text = f.read()
                text = pattern.sub(lambda m: '0x7f0%s%s' % ('3' if m.group(1) == '1' else '1', m.group(2)), text)
                with open(path, 'w') as f:
                    f.write(text)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
